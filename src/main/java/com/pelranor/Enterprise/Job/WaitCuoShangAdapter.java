package com.pelranor.Enterprise.Job;

import android.content.Context;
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

//兼职管理-待磋商
public class WaitCuoShangAdapter extends MyAdapter {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public WaitCuoShangAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View v;
        Holder holder;
        if (viewArray.get(position, null) == null) {
            v = inflater.inflate(R.layout.listview_job_manage, null);
            holder = new Holder(v);
            v.setTag(holder);
            viewArray.put(position, v);
        } else {
            v = viewArray.get(position);
            holder = (Holder) v.getTag();
        }
        OrderHead head = (OrderHead) list.get(position);
        holder.title.setText(head.getTitle());
        holder.time.setText(format.format(head.getOrderDt()));
        Glide.loadImage(context, InterfaceConstants.IMGHOST + head.getOrderType().getUrl(), holder.work);
        holder.look.setVisibility(View.GONE);
        holder.state.setVisibility(View.VISIBLE);
        holder.state.setText(state());
        return super.getView(position, v, parent);
    }

    protected String state() {
        return "磋商中";
    }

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
