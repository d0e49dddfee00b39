/*
 * Shows a list of date strings as a grid of white-text CheckBoxes on a rounded background that do
 * not take clicks, one per entry. Only the list and its size are used; getItem and getItemId
 * return fixed values.
 */
package com.pelranor.Enterprise.Position;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelranor.R;

import java.util.List;

public class LookStaffJobDateAdapter extends BaseAdapter {

    Context mContext;

    LayoutInflater inflater;

    List<String> selectDates;

    Holder h;


    public LookStaffJobDateAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.selectDates = list;


    }

    @Override
    public int getCount() {
        return selectDates.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        inflater = LayoutInflater.from(mContext);
        // A holder is made and stored as the tag only for a fresh view; reading the tag back below
        // keeps the shared field h pointing at the holder of the view being filled.
        if (convertView == null) {
            h = new Holder();
            convertView = inflater.inflate(R.layout.gridview_journey, null);
            h.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(h);
        }

        h = (Holder) convertView.getTag();

        h.checkBox.setText(selectDates.get(position));
        h.checkBox.setTextColor(this.mContext.getResources().getColorStateList(R.color.white));
        h.checkBox.setBackgroundResource(R.drawable.semicircle_main);
        // Turning clicks off keeps the boxes from toggling, so the dates are for display only.
        h.checkBox.setClickable(false);

        return convertView;
    }

    class Holder {
        CheckBox checkBox;
    }
}
