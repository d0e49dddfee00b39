/*
 * Filter list of areas in which each row shows one CityEntity's name in the shared job-type row
 * layout. The list must hold CityEntity items, because getView casts each one.
 */
package com.pelranor.Personal.HomePage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.City.CityEntity;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.List;

/*首页区域筛选列表*/
public class AreaAdapter extends MyAdapter {
    public AreaAdapter(Context context, List<CityEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is given; the text view is looked up on every
            // call.
            convertView = inflater.inflate(R.layout.listview_job_type, null);
        }
        TextView t = (TextView) convertView.findViewById(R.id.textView261);
        t.setText(((CityEntity) list.get(position)).getName());
        return super.getView(position, convertView, parent);
    }
}
