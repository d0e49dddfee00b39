/*
 * Binds a sorted list of EaseUser contacts to rows that show a nickname, an avatar and, on the
 * first row of each initial letter, a letter header. The constructor fills the caller's indexer
 * map and sections array with the first position of each letter. getView then reads the same map
 * to decide which rows get a header and which get a divider line.
 */
package com.pelranor.Message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.HuanXin.domain.EaseUser;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsAdapter extends BaseObjectListAdapter<EaseUser>{
	private Map<String, Integer> mIndexer = new HashMap<String, Integer>();
	private String[] mSections;

	private boolean mIsHome;

	public ContactsAdapter(Context context, List<EaseUser> datas, Map<String, Integer> indexer, String[] sections, boolean isHome) {
		super(context, datas);
		this.mIsHome = isHome;
		this.mIndexer = indexer;
		this.mSections = sections;

		// temp starts null, so the first item always opens a run. The list must already be sorted
		// by initial letter, because a letter that appears in two separate runs ends up with the
		// later run's start position. Example: letters #, A, A, B give indexer {#=0, A=1, B=3} and
		// sections [#, A, null, B]. sections must hold at least getCount() entries.
		String temp = null;
		String curChar;
		for (int i = 0; i < getCount(); i++) {
			curChar = get(i).getInitialLetter();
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
			convertView = mInflater.inflate(R.layout.listview_contacts, null);

			holder = new ViewHolder();
			holder.mLayoutName = (LinearLayout) convertView.findViewById(R.id.listitem_city_layout_name);
			holder.mLayoutLoading = (LinearLayout) convertView.findViewById(R.id.listitem_city_layout_loading);
			holder.mTvAlpha = (TextView)convertView.findViewById(R.id.listitem_city_tv_alpha);
			holder.mTvName = (TextView)convertView.findViewById(R.id.listitem_city_tv_name);
			holder.mVLine = convertView.findViewById(R.id.listitem_city_v_line);
			holder.mHeadIcon = (CircleImageView)convertView.findViewById(R.id.head_icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		EaseUser contactsEntity = get(position);

		// Rows whose initial letter is # show one of these two labels instead of a letter, and
		// mIsHome picks which one.
		String sectionText = "热门城市";
		if (mIsHome) {
			sectionText = "已发布招聘城市";
		}

		if (contactsEntity.getInitialLetter().equals("#")) {
			holder.mLayoutLoading.setVisibility(View.VISIBLE);
			holder.mLayoutName.setVisibility(View.GONE);
		} else {
			holder.mLayoutLoading.setVisibility(View.GONE);
			holder.mLayoutName.setVisibility(View.VISIBLE);
		}

		holder.mTvAlpha.setText(contactsEntity.getInitialLetter().equals("#")?sectionText:contactsEntity.getInitialLetter());
		holder.mTvName.setText(contactsEntity.getNick());
		Glide.loadImage(mContext, InterfaceConstants.IMGHOST+contactsEntity.getAvatar(), holder.mHeadIcon);

		// A row shows its header only when it is the first position recorded for its letter. Every
		// later row of that letter hides the header and shows the divider line instead.
		if (mIndexer.containsKey(contactsEntity.getInitialLetter())) {
			int index = mIndexer.get(contactsEntity.getInitialLetter());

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
		LinearLayout mLayoutName, mLayoutLoading;
		TextView mTvAlpha;
		TextView mTvName;
		View mVLine;
		CircleImageView mHeadIcon;
	}
}
