/*
 * ListView with a pull-down refresh header and a load-more footer, both driven from onTouchEvent.
 * Pulling down at the top grows the header at 1/1.8 of the finger's movement; releasing above 60dp
 * pins it at 60dp and calls onRefresh, releasing below collapses it. Upward drag while the last
 * item is visible builds up in mPullUp, and releasing past 60dp, or tapping the footer, calls
 * onLoadMore. mRefreshing and mLoading block repeat calls until the owner calls stopRefresh or
 * stopLoadMore.
 */
package com.pelranor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、加载更多的 ListView：在顶部下拉超过 60dp 松手刷新；在底部上拉超过 60dp 或点底部"查看更多"加载更多
 */
public class XListView extends ListView {
    /**
     * 60dp in pixels, e.g. 180 px at density 3.0; the threshold for both refresh and load more,
     * and a quarter of it pads the footer.
     */
    private final int mRefreshHeight;
    private final LinearLayout mHeaderContent; // 头部高度随下拉变化
    private final TextView mHeaderHint;
    private final TextView mHeaderTime;
    private final TextView mFooterHint;
    private IXListViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * -1 means no gesture has started, so a move without a seen DOWN counts as zero distance.
     */
    private float mLastY = -1;
    private float mPullUp; // 在底部上拉的距离

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderTime = new TextView(context);
        mHeaderContent.addView(mHeaderHint);
        mHeaderContent.addView(mHeaderTime);
        // Header and footer are added here, before any adapter, which older Android versions
        // require.
        LinearLayout header = new LinearLayout(context);
        // The content starts at height 0, so nothing shows until a pull; setHeaderHeight later
        // edits these LayoutParams in place.
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so taps on the header are not reported as item clicks.
        addHeaderView(header, null, false);

        mFooterHint = new TextView(context);
        mFooterHint.setGravity(Gravity.CENTER);
        mFooterHint.setPadding(0, mRefreshHeight / 4, 0, mRefreshHeight / 4);
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        LinearLayout footer = new LinearLayout(context);
        footer.addView(mFooterHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        setPullLoadEnable(false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        // Only the hint is hidden; the footer container remains in the list with no visible
        // height.
        mFooterHint.setVisibility(enable ? VISIBLE : GONE);
        mFooterHint.setText("查看更多");
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新：" + time);
    }

    public void stopRefresh() {
        mRefreshing = false;
        // Until this runs mRefreshing stays true and new pulls do not move the header.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        // Clears the flag that startLoadMore checks, so the next pull or footer tap can load
        // again.
        mFooterHint.setText("查看更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance since the previous event, positive when the finger moves down.
                float dy = mLastY == -1 ? 0 : ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int height = mHeaderContent.getLayoutParams().height;
                // Applies only at the top of the list, while the header is open (so pushing up
                // shrinks it) or when pulling down; returning true skips super so the list does
                // not scroll meanwhile.
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    // E.g. a 90 px move down from a closed header sets 50 px; negative results are
                    // clamped to 0.
                    setHeaderHeight((int) (height + dy / 1.8f));
                    mHeaderHint.setText(mHeaderContent.getLayoutParams().height > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
                    return true;
                }
                // Only upward movement with the last item visible is added, as a positive
                // distance; the list still scrolls through super.
                if (getLastVisiblePosition() == getCount() - 1 && dy < 0) {
                    mPullUp -= dy;
                }
                break;
            // Also runs for ACTION_CANCEL and any other action, such as a second pointer going
            // down.
            default: // 松手
                mLastY = -1;
                // Skipped while refreshing, so a pinned header is neither collapsed nor
                // retriggered.
                if (!mRefreshing && mHeaderContent.getLayoutParams().height > 0) {
                    if (mHeaderContent.getLayoutParams().height > mRefreshHeight) {
                        mRefreshing = true;
                        setHeaderHeight(mRefreshHeight);
                        mHeaderHint.setText("正在刷新...");
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // E.g. with a 180 px threshold, dragging up 200 px at the bottom asks for more;
                // startLoadMore still checks the enable flag and mLoading.
                if (mPullUp > mRefreshHeight) {
                    startLoadMore();
                }
                // Reset on every release so distance never carries over between gestures.
                mPullUp = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        // The existing LayoutParams are changed in place, so requestLayout is needed for the new
        // height to apply.
        mHeaderContent.getLayoutParams().height = Math.max(height, 0);
        mHeaderContent.requestLayout();
    }

    private void startLoadMore() {
        // Shared by the footer tap and the pull-up path, so only one onLoadMore runs until
        // stopLoadMore.
        if (mPullLoadEnable && !mLoading) {
            mLoading = true;
            mFooterHint.setText("正在加载...");
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }
    }

    /**
     * Each call must be answered with stopRefresh or stopLoadMore, or later refreshes or loads
     * stay blocked.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
