/*
 * Base adapter over a List<T> that it stores by reference. Count, item and id all come from that
 * list, and subclasses supply getView, usually with mInflater. Because the caller's list is kept,
 * changes made to it appear after notifyDataSetChanged.
 */
package com.pelranor.City;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表Adapter基类，子类只需实现getView
 */
public abstract class BaseObjectListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;

    public BaseObjectListAdapter(Context context, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    public T get(int position) {
        return mDatas.get(position);
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }
}
