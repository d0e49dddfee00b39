/*
 * Adapter for past published jobs. getView keeps a Holder in each row's tag and fills title and
 * detail address from the OrderHead at that position. It then hands the row to MyAdapter.getView,
 * which also supplies inflater and list.
 */
package com.pelranor.Enterprise.Home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.Entity.OrderHead;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.List;

//历史发布记录
public class PublistHistoryAdapter extends MyAdapter {
    public PublistHistoryAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        // Only a new row is inflated and given a Holder; a recycled convertView already carries
        // one.
        if (convertView == null) {
            h = new Holder();
            convertView = inflater.inflate(R.layout.listview_publish_history, null);
            h.title = (TextView) convertView.findViewById(R.id.title);
            h.address = (TextView) convertView.findViewById(R.id.address);
            convertView.setTag(h);
        }
        // Reading the holder back from the tag lets both paths share the binding below.
        h = (Holder) convertView.getTag();
        // Items are cast to OrderHead, so the list must contain only OrderHead objects.
        OrderHead oh = (OrderHead) list.get(position);
        h.title.setText(oh.getTitle());
        h.address.setText(oh.getDetailAddress());
        // The filled row goes through MyAdapter.getView, whose return value is what the list
        // displays.
        return super.getView(position, convertView, parent);
    }

    class Holder {
        TextView title;
        TextView address;
    }
}
