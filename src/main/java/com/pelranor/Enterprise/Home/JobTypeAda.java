package com.pelranor.Enterprise.Home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.Entity.OrderType;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.List;

public class JobTypeAda extends MyAdapter {
    public JobTypeAda(Context context, List<OrderType> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created only for a fresh row and kept as its tag, so recycled rows skip
        // findViewById.
        Holder h = null;
        if (convertView == null) {
            h = new Holder();
            convertView = inflater.inflate(R.layout.listview_job_type, null);
            h.typeName = (TextView) convertView.findViewById(R.id.textView261);
            convertView.setTag(h);
        }
        h = (Holder) convertView.getTag();
        // Every list element must be an OrderType, or this cast throws.
        OrderType jt = (OrderType) list.get(position);
        h.typeName.setText(jt.getTypeName());
        return super.getView(position, convertView, parent);
    }

    class Holder {
        TextView typeName;
    }
}
