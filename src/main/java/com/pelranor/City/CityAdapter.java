/*
 * Lists city entities grouped under letter headers, and records where each letter group starts so
 * that a letter bar can jump to it. The constructor scans the list once and fills the caller's
 * index map and section array. getView uses that map to show a header on the first row of each
 * group and a divider line on the other rows. A '#' group is labelled with a fixed caption, and a
 * '#' entity with code "-1" is drawn as a loading row instead.
 */
package com.pelranor.City;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelranor.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市Adapter
 *
 */
public class CityAdapter extends BaseObjectListAdapter<CityEntity> {
    /**
     * Maps each letter to the position of the first row that carries it. The initial empty map is
     * replaced by the constructor's argument.
     */
    private Map<String, Integer> mIndexer = new HashMap<String, Integer>();
    /**
     * Indexed by row position and filled only at positions where a new letter begins, so it must
     * be at least as long as the list.
     */
    private String[] mSections;

    private boolean mIsHome;

    public CityAdapter(Context context, List<CityEntity> datas,
                       Map<String, Integer> indexer, String[] sections, boolean isHome) {
        super(context, datas);
        mIsHome = isHome;
        this.mIndexer = indexer;
        this.mSections = sections;
        String temp = null;
        // 把字母的位置提前存好
        for (int i = 0; i < getCount(); i++) {
            String curChar = get(i).getLetter();
            // temp starts as null, so the first row always starts a group; a null letter would
            // throw here.
            if (!curChar.equals(temp)) {
                temp = curChar;
                mIndexer.put(curChar, i);
                mSections[i] = curChar;
            }
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listview_city, null);
            holder = new ViewHolder();
            holder.mLayoutName = (LinearLayout) convertView
                    .findViewById(R.id.listitem_city_layout_name);
            holder.mLayoutLoading = (LinearLayout) convertView
                    .findViewById(R.id.listitem_city_layout_loading);
            holder.mTvAlpha = (TextView) convertView
                    .findViewById(R.id.listitem_city_tv_alpha);
            holder.mTvName = (TextView) convertView
                    .findViewById(R.id.listitem_city_tv_name);
            holder.mVLine =  convertView
                    .findViewById(R.id.listitem_city_v_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CityEntity cityEntity = get(position);
        // The '#' group's header reads 热门城市, or 已发布招聘城市 when the adapter is created with isHome
        // set to true.
        String text = "热门城市";
        if (mIsHome) {
            text = "已发布招聘城市";
        }
        if (cityEntity.getLetter().equals("#") && cityEntity.getCode().equals("-1")) {
            holder.mLayoutLoading.setVisibility(View.VISIBLE);
            holder.mLayoutName.setVisibility(View.GONE);
        }else {
            holder.mLayoutLoading.setVisibility(View.GONE);
            holder.mLayoutName.setVisibility(View.VISIBLE);
        }
        // Every row's alpha text is set, but only the first row of a group keeps it visible, as
        // decided below.
        holder.mTvAlpha.setText(cityEntity.getLetter().equals("#") ? text: cityEntity.getLetter());
        holder.mTvName.setText(cityEntity.getName());
        if (mIndexer.containsKey(cityEntity.getLetter())) {
            int index = mIndexer.get(cityEntity.getLetter());
            // A row is a group header only if it is the position that the constructor stored for
            // its letter. For A starting at 2, row 2 shows the letter and row 3 shows the line.
            if (index == position) {
                holder.mTvAlpha.setVisibility(View.VISIBLE);
                holder.mVLine.setVisibility(View.GONE);
            } else {
                holder.mTvAlpha.setVisibility(View.GONE);
                holder.mVLine.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
    class ViewHolder {
        LinearLayout mLayoutLoading;
        LinearLayout mLayoutName;
        TextView mTvName;
        TextView mTvAlpha;
        View mVLine;
    }
}
