/*
 * Shows left messages in a list, one row per LeaveMessage with the sender's name, the message text
 * and a head image. Each row is inflated once and then reused, and a ViewHolder kept in the row's
 * tag lets later calls skip the view lookups.
 */
package com.pelranor.adapter.parttimer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.entity.LeaveMessage;
import com.pelranor.utils.ImageDownloader;

import java.util.List;

public class LeaveMessageAdapter extends BaseAdapter {
	Context mContext;
	List<LeaveMessage> data;
	LayoutInflater mInflater;

	public LeaveMessageAdapter(Context context, List<LeaveMessage> datas) {
		mContext = context;
		this.data = datas;
	}

	@Override
	public int getCount() {
		// Reads the list given to the constructor directly, so items added to it later are counted
		// on the next call.
		return data.size();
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
		mInflater = LayoutInflater.from(mContext);
		ViewHolder vh = null;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.leave_message_listview,
					null);
			vh.imageView = (ImageView) convertView
					.findViewById(R.id.imageView13);
			vh.name = (TextView) convertView.findViewById(R.id.textView33);
			vh.content = (TextView) convertView.findViewById(R.id.textView34);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		LeaveMessage entity = data.get(position);
		// A full-width colon is appended to the user name, which sits before the message text.
		vh.name.setText(entity.getUserName()+"：");
		vh.content.setText(entity.getContent());
		// The image URL is the host_other string resource followed by the entity's head-image
		// path, loaded with the app-wide image options held by APP.
		ImageDownloader
				.getInstance(mContext)
				.displayImage(
						APP.getInstance().getString(
								R.string.host_other)
								+ entity.getheadImg(), vh.imageView,
						APP.getInstance().mImageOptions);
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		TextView name;
		TextView content;
	}

}
