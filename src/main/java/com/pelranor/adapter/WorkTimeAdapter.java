/*
 * Adapter for work-time rows in a filter dialog, showing each name with a check mark when
 * isChecked is true.
 */
package com.pelranor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.R;
import com.pelranor.entity.WorkTime;

import java.util.List;

/**
 * 筛选对话框里的兼职时间种类：名称，选中的打勾
 */
public class WorkTimeAdapter extends BaseObjectListAdapter<WorkTime> {

    public WorkTimeAdapter(Context context, List<WorkTime> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_parttime_choice, null);
        }
        WorkTime item = get(position);
        ((TextView) convertView.findViewById(R.id.item_parttime_choice_name)).setText(item.getName());
        // A recycled row keeps the previous item's mark, so visibility is set both ways on every
        // call; INVISIBLE keeps the row layout steady.
        convertView.findViewById(R.id.item_parttime_choice_check).setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
