/*
 * Fills a city list grouped by letter, where each row shows a letter header only at the first city
 * of its letter. The constructor walks the cities once and records, in the caller's indexer map
 * and sections array, where each run of equal letters starts. getView then compares each row's
 * position with that start to choose between a header and a divider line. The '#' letter marks the
 * top group, whose header shows a title picked by the home flag, and a '#' row with code -1 is
 * drawn as a loading row.
 */
package com.pelranor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.City.CityEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityAdapter extends BaseObjectListAdapter<CityEntity> {

    private Map<String, Integer> mIndexer = new HashMap<String, Integer>();// 存放存在的汉语拼音首字母和与之对应的列表位置
    private boolean mIsHome = false;

    private String[] mSections;// 存放存在的汉语拼音首字母

    public CityAdapter(Context context, List<CityEntity> datas, Map<String, Integer> indexer, String[] sections, boolean isHome) {
        super(context, datas);
        mIsHome = isHome;
        mIndexer = indexer;
        mSections = sections;

        // Because temp starts null, the first row always starts a group. Example: letters #, #, A,
        // A, B give indexer {#:0, A:2, B:4} and sections[0]='#', [2]='A', [4]='B', leaving the
        // other slots untouched, so sections must hold at least getCount() entries. A letter that
        // reappears later overwrites its earlier position.
        String temp = null;
        for (int i = 0; i < getCount(); i++) {
            String curChar = get(i).getLetter();
            if (!curChar.equals(temp)) {
                temp = curChar;
                mIndexer.put(curChar, i);
                mSections[i] = curChar;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listitem_city, null);
            vh = new ViewHolder();
            vh.mLayoutName = (LinearLayout) convertView.findViewById(R.id.listitem_city_layout_name);
            vh.mLayoutLoading = (LinearLayout) convertView.findViewById(R.id.listitem_city_layout_loading);
            vh.mTvAlpha = (TextView) convertView.findViewById(R.id.listitem_city_tv_alpha);
            vh.mTvName = (TextView) convertView.findViewById(R.id.listitem_city_tv_name);
            vh.mVLine = convertView.findViewById(R.id.listitem_city_v_line);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        CityEntity city = get(position);
        String title = "热门城市";
        if (mIsHome) {
            title = "已发布招聘城市";
        }
        if (city.getLetter().equals("#") && city.getCode().equals("-1")) {
            vh.mLayoutLoading.setVisibility(View.VISIBLE);
            vh.mLayoutName.setVisibility(View.GONE);
        } else {
            vh.mLayoutLoading.setVisibility(View.GONE);
            vh.mLayoutName.setVisibility(View.VISIBLE);
        }
        vh.mTvAlpha.setText(city.getLetter().equals("#") ? title : city.getLetter());
        vh.mTvName.setText(city.getName());

        // A letter missing from the indexer leaves the header and line visibility as the recycled
        // view had it.
        if (mIndexer.containsKey(city.getLetter())) {
            int index = mIndexer.get(city.getLetter());
            if (index == position) {// 如果当前位置等于该分类首字母的Char的位置
                vh.mTvAlpha.setVisibility(View.VISIBLE);
                vh.mVLine.setVisibility(View.GONE);
            } else {
                vh.mTvAlpha.setVisibility(View.GONE);
                vh.mVLine.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout mLayoutName, mLayoutLoading;
        TextView mTvAlpha, mTvName;
        View mVLine;
    }
}
