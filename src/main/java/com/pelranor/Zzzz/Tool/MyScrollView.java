/*
 * ScrollView that reports each change of its vertical scroll offset to one optional listener,
 * after the parent has handled the change.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/*MyScrollView：滚动时把纵向滚动距离回调给监听*/
public class MyScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new top offset t is passed; the horizontal and old offsets are dropped.
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
