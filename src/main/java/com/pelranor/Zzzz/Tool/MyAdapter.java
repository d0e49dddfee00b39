/*
 * Base list adapter over a data list: count, item and id all come from that list, with the
 * position used as the id. getView returns convertView unchanged, so a subclass inflates and fills
 * the row itself.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DecimalFormat;
import java.util.List;

/*MyAdapter：列表适配器基类，子类填好行视图后调用super.getView返回*/
public class MyAdapter extends BaseAdapter {
    protected Context context;
    protected List list;
    protected LayoutInflater inflater;
    protected SparseArray<View> viewArray;
    protected DecimalFormat df;
    protected LoadingDialog waitDialog;

    public MyAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        viewArray = new SparseArray<View>();
        // Pattern "#.0" gives one decimal place and no leading zero below one: 12.34 becomes
        // "12.3" and 0.5 becomes ".5".
        df = new DecimalFormat("#.0");
        waitDialog = new LoadingDialog(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
