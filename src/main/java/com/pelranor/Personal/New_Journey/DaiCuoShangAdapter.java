package com.pelranor.Personal.New_Journey;

import android.content.Context;

import com.pelranor.Entity.OrderHead;

import java.util.List;

/*待磋商：发布者提出了磋商*/
public class DaiCuoShangAdapter extends JourneyRowAdapter {
    public DaiCuoShangAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    void fill(Holder h, Object item) {
        OrderHead oh = (OrderHead) item;
        order(h, oh);
        h.time.setText(format.format(oh.getOrderDt()));
        h.state.setText("磋商中");
    }
}
