/*
 * Adapter for area rows in a filter dialog: each row shows the area name, and the check mark
 * appears only for areas whose isCheck is true. Rows are recycled, so both fields are set on every
 * call.
 */
package com.pelranor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.R;
import com.pelranor.entity.WorkArea;

import java.util.List;

/**
 * 筛选对话框里的区域：名称，选中的打勾
 */
public class WorkAreaAdapter extends BaseObjectListAdapter<WorkArea> {

    public WorkAreaAdapter(Context context, List<WorkArea> datas) {
        super(context, datas);
    }

    // 区域还没取到时列表为空
    @Override
    public int getCount() {
        return mDatas == null ? 0 : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_parttime_choice, null);
        }
        WorkArea item = get(position);
        ((TextView) convertView.findViewById(R.id.item_parttime_choice_name)).setText(item.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether or not
        // they are checked.
        convertView.findViewById(R.id.item_parttime_choice_check).setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
