/*
 * Fills each waiting-to-work row from a WorkRequest. The shared order fields come from its
 * OrderHead through order(), and the date line is built from the job dates. The button opens
 * WorkDetailsActivity with that OrderHead as extra data1.
 */
package com.pelranor.Personal.New_Journey;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelranor.Entity.WorkRequest;
import com.pelranor.Personal.HomePage.WorkDetailsActivity;

import java.util.List;

/*待工作：可查看工作详情*/
public class DaiGongZuoAdapter extends JourneyRowAdapter {
    public DaiGongZuoAdapter(Context context, List<WorkRequest> list) {
        super(context, list);
    }

    @Override
    void fill(Holder h, Object item) {
        final WorkRequest wr = (WorkRequest) item;
        order(h, wr.getOrderHead());
        // Shows the first entry of getJobDate() and the array length; e.g. three dates show the
        // first date followed by a count of 3 days.
        h.time.setText(wr.getJobDate()[0] + "起，共" + wr.getJobDate().length + "天");
        h.state.setText("待工作");
        h.button.setText("工作详情");
        // order() hid the button, so it must be shown again for this row.
        h.button.setVisibility(View.VISIBLE);
        h.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WorkDetailsActivity.class).putExtra("data1", wr.getOrderHead()));
            }
        });
    }
}
