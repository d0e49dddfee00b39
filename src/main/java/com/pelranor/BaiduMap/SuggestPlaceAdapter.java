/*
 * Shows a list of found addresses, one string per row, in a row layout whose icon view is hidden
 * so that only the text shows.
 */
package com.pelranor.BaiduMap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.List;

//搜到的地址list
public class SuggestPlaceAdapter extends MyAdapter {
    public SuggestPlaceAdapter (Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in, and its two child views are
        // cached in the tag so that reused rows skip the lookups.
        if (convertView == null){
            holder hold=new holder();
            convertView=inflater.inflate(R.layout.listview_resume_popwindow,null);
            hold.icon=(ImageView) convertView.findViewById(R.id.imageView32);
            hold.text=(TextView)convertView.findViewById(R.id.textView66);
            convertView.setTag(hold);
        }
        holder hold=(holder)convertView.getTag();
        hold.icon.setVisibility(View.GONE);
        // Concatenating with an empty string turns the element into text, so a null entry appears
        // as the word null.
        hold.text.setText(""+list.get(position));
        return super.getView(position, convertView, parent);
    }

    class holder{
        ImageView icon;
        TextView text;
    }
}
