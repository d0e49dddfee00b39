/*
 * Adapter for job-type rows in a filter dialog, showing getJobTypeName with a check mark when
 * isCheck is true.
 */
package com.pelranor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.R;
import com.pelranor.entity.WorkType;

import java.util.List;

/**
 * 筛选对话框里的兼职类型：名称，选中的打勾
 */
public class WorkTypeAdapter extends BaseObjectListAdapter<WorkType> {

    public WorkTypeAdapter(Context context, List<WorkType> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so the layout params on the XML root are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_parttime_choice, null);
        }
        WorkType item = get(position);
        ((TextView) convertView.findViewById(R.id.item_parttime_choice_name)).setText(item.getJobTypeName());
        // Visibility is set both ways on each call, because a recycled row still shows the last
        // item's mark; INVISIBLE keeps its space.
        convertView.findViewById(R.id.item_parttime_choice_check).setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
