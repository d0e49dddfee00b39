/*
 * Binds OrderHead rows for the awaiting-payment list. Each row shows title, order date, and an
 * image loaded from IMGHOST plus the order type's url. Its look button opens ManageDetailsActivity
 * with the order as extra "data1". Views are cached per position in viewArray rather than
 * recycled, and the final view passes through MyAdapter.getView. Subclasses call this and then
 * adjust state and look.
 */
package com.pelranor.Enterprise.Job;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

//兼职管理-待支付：结算进入每个人的工作
public class WaitPayAdapter extends MyAdapter {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public WaitPayAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View v;
        Holder holder;
        // viewArray holds one view per position and convertView is not used. Each position is
        // inflated once and then keeps its own view.
        if (viewArray.get(position, null) == null) {
            v = inflater.inflate(R.layout.listview_job_manage, null);
            holder = new Holder(v);
            v.setTag(holder);
            viewArray.put(position, v);
        } else {
            v = viewArray.get(position);
            holder = (Holder) v.getTag();
        }
        // Binding runs on every call, cached view or not, so data changes show up after a refresh.
        final OrderHead head = (OrderHead) list.get(position);
        holder.title.setText(head.getTitle());
        holder.time.setText(format.format(head.getOrderDt()));
        // The image address is IMGHOST followed by the order type's url.
        Glide.loadImage(context, InterfaceConstants.IMGHOST + head.getOrderType().getUrl(), holder.work);
        // Reset on each bind; WaitCuoShangAdapter flips both after calling this method.
        holder.state.setVisibility(View.GONE);
        holder.look.setVisibility(View.VISIBLE);
        // head is final so the listener captures this row's order; each bind replaces the previous
        // listener.
        holder.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ManageDetailsActivity.class);
                i.putExtra("data1", head);
                context.startActivity(i);
            }
        });
        return super.getView(position, v, parent);
    }

    /**
     * Static so subclasses in this package can cast a row's tag to it.
     */
    static class Holder {
        ImageView work;
        TextView title;
        TextView time;
        TextView state;
        Button look;

        Holder(View view) {
            work = (ImageView) view.findViewById(R.id.work);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            state = (TextView) view.findViewById(R.id.state);
            look = (Button) view.findViewById(R.id.look);
        }
    }
}
