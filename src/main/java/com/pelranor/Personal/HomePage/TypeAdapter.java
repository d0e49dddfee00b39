/*
 * Salary filter list in which each row shows one string from the list in the shared job-type row.
 * Items must be Strings, because getView casts them.
 */
package com.pelranor.Personal.HomePage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.List;

/*首页薪资筛选列表*/
public class TypeAdapter extends MyAdapter {
    public TypeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is given.
            convertView = inflater.inflate(R.layout.listview_job_type, null);
        }
        TextView t = (TextView) convertView.findViewById(R.id.textView261);
        t.setText((String) list.get(position));
        return super.getView(position, convertView, parent);
    }
}
