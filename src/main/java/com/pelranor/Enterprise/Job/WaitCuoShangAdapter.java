/*
 * Reuses WaitPayAdapter's row layout and binding, then hides the look button and shows a status
 * text in its place. state() supplies that text, so subclasses change only the label.
 */
package com.pelranor.Enterprise.Job;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelranor.Entity.OrderHead;

import java.util.List;

//兼职管理-待磋商：与待支付同一行，不能进入结算，只显示状态
public class WaitCuoShangAdapter extends WaitPayAdapter {

    public WaitCuoShangAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates and binds the row, setting look visible and state gone, so these
        // overrides must come after it.
        View v = super.getView(position, convertView, parent);
        Holder holder = (Holder) v.getTag();
        holder.look.setVisibility(View.GONE);
        holder.state.setVisibility(View.VISIBLE);
        holder.state.setText(state());
        return v;
    }

    protected String state() {
        return "磋商中";
    }
}
