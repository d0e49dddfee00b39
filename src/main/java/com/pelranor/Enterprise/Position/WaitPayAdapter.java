/*
 * Builds one row for each unpaid order: the pay and insurance amounts, a confirm button, a cancel
 * button and a selection checkbox. Confirm opens the payment screen for that order. Cancel posts
 * the order's id to the order-status endpoint and, on success, reports the row's position through
 * the refresh callback. Checkbox changes go to the listener set by setCheckBox. Row views are kept
 * by position in viewArray, which lets setAllCheckBoxChecked reach every row's checkbox later.
 */
package com.pelranor.Enterprise.Position;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Enterprise.Home.PublishPayActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitPayAdapter extends MyAdapter {

    /**
     * Receives a row's new checked state together with that row's position.
     */
    public interface CheckBoxLis {
        void checkedChanged(boolean check, Integer pos);
    }



    public WaitPayAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    static class Holder {

        @BindView(R.id.cb)
        CheckBox      mCb;
        @BindView(R.id.work)
        CircleImageView mWork;
        @BindView(R.id.title)
        TextView        mTitle;
        @BindView(R.id.price)
        TextView        mPrice;
        @BindView(R.id.timeType)
        TextView        mTimeType;
        @BindView(R.id.num)
        TextView        mNum;
        @BindView(R.id.insPrice)
        TextView        mInsPrice;
        @BindView(R.id.insNum)
        TextView        mInsNum;
        @BindView(R.id.totalPrice)
        TextView        mTotalPrice;
        @BindView(R.id.cancl)
        Button          mCancl;
        @BindView(R.id.confirm)
        Button          mConfirm;
        @BindView(R.id.timeType2)
        TextView        mTimeType2;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private CheckBoxLis      checkBoxLis;

    /**
     * Told which position to update after a cancel succeeds; set through setRefresh.
     */
    private RecutingAdapter.refresh refresh;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View   view;
        Holder holder;

        // Each position inflates its view once and keeps it, and convertView is ignored, so every
        // row keeps its own checkbox for setAllCheckBoxChecked.
        if (viewArray.get(position, null) == null) {
            view = inflater.inflate(R.layout.listview_wait_pay, null);
            holder = new Holder(view);
            view.setTag(holder);
            viewArray.put(position, view);
        } else {
            view = viewArray.get(position);
            holder = (Holder) view.getTag();
        }
        // The list is expected to hold only OrderHead items.
        final OrderHead oh = (OrderHead) list.get(position);

        holder.mTitle.setText(oh.getTitle());
        holder.mPrice.setText(oh.getPrice() + "元");
        // Day count and headcount show the same way in both the pay and the insurance sections,
        // for example "x3天" and "x2人".
        holder.mTimeType.setText("x" + oh.getDayNum() + "天");
        holder.mNum.setText("x" + oh.getNum() + "人");
        holder.mInsPrice.setText(oh.getInsPrice() + "元");
        holder.mTotalPrice.setText(oh.getPaymentAmount() + "");
        holder.mInsNum.setText("x" + oh.getNum() + "人");
        holder.mTimeType2.setText("x" + oh.getDayNum() + "天");
        // The image URL is the image host with the order type's relative url appended.
        Glide.loadImage(context, InterfaceConstants.IMGHOST + oh.getOrderType().getUrl(), holder.mWork);

        // Listeners are set again on every getView call, so each new listener replaces the earlier
        // one and captures this call's order and position.
        holder.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, PublishPayActivity.class);
                i.putExtra("data1", oh);
                context.startActivity(i);
            }
        });
        holder.mCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSign(oh.getOrderHeadDsn(), position);
            }
        });
        holder.mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Forwards every state change, including ones made from code through
                // setAllCheckBoxChecked.
                checkBoxLis.checkedChanged(b, position);
            }
        });

        return super.getView(position, view, parent);
    }

    /**
     * Goes through the cached views rather than the list. setChecked fires the change listener
     * only when a box's state actually changes, so the checkBoxLis gets one callback per row that
     * flipped.
     */
    public void setAllCheckBoxChecked(boolean checked) {
        for (int i = 0; i < viewArray.size(); i++) {
            if (viewArray.keyAt(i) < list.size()) {//只勾选列表里还有的行，删掉的行留下的视图不算
                ((Holder) viewArray.valueAt(i).getTag()).mCb.setChecked(checked);
            }
        }
    }

    public void setCheckBox(CheckBoxLis checkBox) {
        this.checkBoxLis = checkBox;
    }

    public void setRefresh(RecutingAdapter.refresh refresh) {
        this.refresh = refresh;
    }

    /**
     * Sends only the order id. A flag-true response shows a success toast and passes pos to
     * refreshUi. A flag-false response shows a failure toast. Network errors go to MyCallback's
     * own onError, because it is not overridden here.
     */
    private void stopSign(String dsn, final int pos) {
        Map<String, Object> m = new HashMap<>();
        m.put("orderHeadDsn", dsn);
        Okhttp.postSecret(InterfaceConstants.updateOrderStatus, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    Toa.showShort(context, "取消支付成功");
                    refresh.refreshUi(pos);
                } else {
                    Toa.showShort(context, "取消支付失败");
                }
            }
        }, m);
    }

    public interface refresh {
        void refreshUi(int posi);
    }
}
