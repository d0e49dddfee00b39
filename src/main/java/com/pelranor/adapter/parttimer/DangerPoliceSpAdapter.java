/*
 * Adapts a list of WorkEntity items for a spinner, showing each item's title in the platform's
 * simple dropdown row through the inherited mInflater and get(position).
 */
package com.pelranor.adapter.parttimer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.entity.parttimer.WorkEntity;

import java.util.List;

/**
 * 一键出险/报警：选择兼职的下拉框，显示兼职标题
 */
public class DangerPoliceSpAdapter extends BaseObjectListAdapter<WorkEntity> {

    public DangerPoliceSpAdapter(Context context, List<WorkEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is kept and only its text is reset; the cast holds because the platform
        // dropdown item layout's root is a single CheckedTextView.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(get(position).getTitle());
        return convertView;
    }
}
