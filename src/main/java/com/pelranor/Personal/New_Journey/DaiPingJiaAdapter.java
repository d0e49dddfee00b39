/*
 * Fills each waiting-for-evaluation row directly from an OrderHead: shared fields via order(), the
 * order date, and a fixed status. The button opens DoEvaluateActivity with the whole OrderHead as
 * extra data1.
 */
package com.pelranor.Personal.New_Journey;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelranor.Entity.OrderHead;
import com.pelranor.Personal.Evaluate.DoEvaluateActivity;

import java.util.List;

/*待评价：去评价发布者*/
public class DaiPingJiaAdapter extends JourneyRowAdapter {
    public DaiPingJiaAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    void fill(Holder h, Object item) {
        final OrderHead oh = (OrderHead) item;
        order(h, oh);
        h.time.setText(format.format(oh.getOrderDt()));
        h.state.setText("待评价");
        h.button.setText("评价");
        // Re-shown because order() hides the button on every row, including recycled ones.
        h.button.setVisibility(View.VISIBLE);
        h.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DoEvaluateActivity.class).putExtra("data1", oh));
            }
        });
    }
}
