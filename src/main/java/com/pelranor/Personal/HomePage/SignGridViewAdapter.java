/*
 * Shows a grid of dates as checkboxes, one per entry in the given Date array, each labelled in
 * yyyy-MM-dd form. Dates no more than 24 hours old, or in the future, get an orange style; older
 * ones get a gray style. The constructor also collects the formatted labels of those recent dates
 * into the public list.
 */
package com.pelranor.Personal.HomePage;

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

public class SignGridViewAdapter extends BaseAdapter {

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    Holder h;
    LayoutInflater inflater;
    private Context mContext;
    private Date[] data;
    public List<String> list;

    public SignGridViewAdapter(Context c,Date[] d) {
        mContext = c;
        data = d;
        list = new ArrayList<>();
        // 24*60*60*1000 is 86,400,000 ms, one day; a future date gives a negative difference and
        // so is kept.
        for (Date dt:d){
            if (new Date().getTime()-dt.getTime()<=24*60*60*1000){
                list.add(format.format(dt));
            }
        }
    }

    /**
     * One grid cell per date in the array passed to the constructor.
     */
    public int getCount() {
        return data.length;
    }

    public Object getItem(int position) {

        return null;
    }

    public long getItemId(int position) {

        return 0;
    }

    /**
     * Reuses the Holder stored in the view's tag so recycled cells skip findViewById, then
     * restyles every cell because a recycled view may carry the other style.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = LayoutInflater.from(mContext);

        if (convertView == null) {

            h = new Holder();
                convertView = inflater.inflate(R.layout.gridview_journey, null);

                 h.checkBox = (CheckBox)convertView.findViewById(R.id.checkBox);
            // 把convertView存在tag中
            convertView.setTag(h);
        }
        h = (Holder) convertView.getTag();
        // Every cell's checkbox is made non-clickable here, so the grid only displays dates.
        h.checkBox.setClickable(false);
        if (new Date().getTime()-data[position].getTime()>24*60*60*1000){
            h.checkBox.setClickable(false);
            h.checkBox.setBackgroundResource(R.drawable.button_corners_gray);
            h.checkBox.setTextColor(mContext.getResources().getColorStateList(R.color.textColor));
        }else {
            h.checkBox.setBackgroundResource(R.drawable.button_biankuang_chengse);
            h.checkBox.setTextColor(mContext.getResources().getColorStateList(R.color.chengse));
        }
        h.checkBox.setText(format.format(data[position]));

        return convertView;
    }

    class Holder {
        CheckBox checkBox;
    }
}
