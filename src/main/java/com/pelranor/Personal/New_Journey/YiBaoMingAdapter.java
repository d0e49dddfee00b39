/*
 * Fills signed-up rows from a WorkRequest: shared fields from its OrderHead, then the first job
 * date and the count of signed-up days. Only an agreed request gets a pay button, which forwards
 * the WorkRequest to the registered listener.
 */
package com.pelranor.Personal.New_Journey;

import android.content.Context;
import android.view.View;

import com.pelranor.Entity.WorkRequest;

import java.util.List;

/*已报名：录用后可支付保险*/
public class YiBaoMingAdapter extends JourneyRowAdapter {
    /**
     * Set by the owning fragment through setListener; the pay button calls it.
     */
    YiBaoMingClickListener listener;

    public YiBaoMingAdapter(Context context, List<WorkRequest> list) {
        super(context, list);
    }

    public void setListener(YiBaoMingClickListener listener) {
        this.listener = listener;
    }

    @Override
    void fill(Holder h, Object item) {
        final WorkRequest wr = (WorkRequest) item;
        order(h, wr.getOrderHead());
        h.time.setText(wr.getJobDate()[0] + "起，共报名" + wr.getJobDate().length + "天");
        // The constant is the receiver of equals, so a null flag simply falls to the waiting
        // branch, where the button stays hidden from order().
        if (WorkRequest.OPTC_FLAG_AGREE.equals(wr.getOptCFlag())) {
            h.state.setText("已录用，请支付保险");
            h.button.setText("支付");
            h.button.setVisibility(View.VISIBLE);
            h.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(wr);
                }
            });
        } else {
            h.state.setText("等待录用");
        }
    }

    public interface YiBaoMingClickListener {
        void onclick(WorkRequest workRequest);
    }
}
