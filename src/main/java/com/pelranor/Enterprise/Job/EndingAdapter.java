/*
 * Builds rows for finished orders, each showing a title, a date, an image for the order type and
 * the negotiation outcome. Two buttons per row open the staff screen and the evaluation screen for
 * that order. As in CourseAdapter, each position's row is inflated once, cached in viewArray and
 * rebound on later calls.
 */
package com.pelranor.Enterprise.Job;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Enterprise.Position.LookStaffActivity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class EndingAdapter extends MyAdapter {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public EndingAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View v;
        Holder holder;
        if (viewArray.get(position, null) == null) {
            v = inflater.inflate(R.layout.listview_job_ending, null);
            holder = new Holder(v);
            v.setTag(holder);
            viewArray.put(position, v);
        } else {
            v = viewArray.get(position);
            holder = (Holder) v.getTag();
        }
        final OrderHead head = (OrderHead) list.get(position);
        holder.title.setText(head.getTitle());
        holder.time.setText(format.format(head.getOrderDt()));
        // The image URL is IMGHOST joined with the order type's url path.
        Glide.loadImage(context, InterfaceConstants.IMGHOST + head.getOrderType().getUrl(), holder.work);

        // In this list the look button is always hidden and the state label is always shown.
        holder.look.setVisibility(View.GONE);
        holder.state.setVisibility(View.VISIBLE);

        // A start of 2 reads as negotiation succeeded and 3 as negotiation failed. Any other value
        // leaves the label's text unchanged, which for a cached row is whatever was last set on
        // it.
        if (head.getStart() == 2) {
            holder.state.setText("磋商成功");
        } else {
            if (head.getStart() == 3)
                holder.state.setText("磋商失败");
        }

        // Both listeners are replaced on every getView, so a click opens the order currently at
        // this position. head is final so the anonymous classes can capture it.
        holder.lookWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, LookStaffActivity.class);
                i.putExtra("data1", head);
                context.startActivity(i);
            }
        });

        holder.lookEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, LookEvaluateActivity.class);
                i.putExtra("data1", head);
                context.startActivity(i);
            }
        });
        return super.getView(position, v, parent);
    }

    static class Holder {
        @BindView(R.id.work)
        ImageView work;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.look)
        Button look;
        @BindView(R.id.textView17)
        TextView state;
        @BindView(R.id.lookWorker)
        Button lookWorker;
        @BindView(R.id.lookEvaluate)
        Button lookEvaluate;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
