/*
 * Fills awaiting-payment rows with the shared order fields, the order date and a fixed status; no
 * action is set, so the button stays hidden as order() leaves it.
 */
package com.pelranor.Personal.New_Journey;

import android.content.Context;

import com.pelranor.Entity.OrderHead;

import java.util.List;

/*待收款*/
public class DaiShouKuanAdapter extends JourneyRowAdapter {
    public DaiShouKuanAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    void fill(Holder h, Object item) {
        OrderHead oh = (OrderHead) item;
        order(h, oh);
        h.time.setText(format.format(oh.getOrderDt()));
        h.state.setText("待收款");
    }
}
