/*
 * Shows one date chip per job date and highlights the dates that also appear in a selected list.
 * The constructor turns each Date into a yyyy-MM-dd string once, kept index-aligned with jobData.
 * getView compares that string against selectDates to choose the background.
 */
package com.pelranor.Enterprise.Position;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelranor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StaffJobDateAdapter  extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    List<Date> jobData;
    List<String> jobDatas;
    List<String> selectDates;
    Holder h;

    public StaffJobDateAdapter(Context context, List<Date> jobData,List<String> selectDates) {
        this.mContext=context;
        this.jobData=jobData;
        this.selectDates=selectDates;
        jobDatas=new ArrayList<>();
        // Formatting uses the device's default time zone, and selectDates must hold strings in
        // this same pattern for any match to be found.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        for (Date d:jobData){
            jobDatas.add(format.format(d));
        }
    }

    @Override
    public int getCount() {
        // The count comes from jobData while the labels come from jobDatas, so jobData must not
        // change after construction.
        return jobData.size();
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
        if (convertView==null) {
            h= new Holder();
            convertView=inflater.inflate(R.layout.gridview_journey,null);
            h.checkBox= (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(h);
        }
        // The holder is read back from the tag, so recycled views reuse the check box found when
        // they were first inflated.
        h= (Holder) convertView.getTag();
        final String data=jobDatas.get(position);
        h.checkBox.setText(data);
        h.checkBox.setTextColor(mContext.getResources().getColorStateList(R.color.white));
        if(selectDates.contains(data)){
            h.checkBox.setBackgroundResource(R.drawable.semicircle_main);
        }else {
            h.checkBox.setBackgroundResource(R.drawable.semicircle_gray);
        }
        // Not clickable, so the check box only displays the date and its highlight.
        h.checkBox.setClickable(false);
        return convertView;
    }

    class Holder {
        CheckBox checkBox;
    }
}
