/*
 * Shows part-time job entries awaiting confirmation, each row with type, title, place, price,
 * creation time and two buttons. A row is inflated and bound through ButterKnife once, then reused
 * through its tag, and each getView rebinds text and click handlers to the item at that position.
 * Presses go to the listener given to setListener, with type 1 for the sure button and 2 for the
 * dismiss button.
 */
package com.pelranor.adapter.parttimer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.R;
import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.utils.TimeUtil;

import java.util.List;

public class PartTimeConfirmAdapter extends
		BaseObjectListAdapter<PartTimeEntity> {

	public PartTimeConfirmAdapter(Context context, List<PartTimeEntity> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (null == convertView) {
			vh = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.item_part_time_entity_confirm, null);
			// The background is set only on a newly inflated row, and reused rows keep it.
			convertView.setBackgroundResource(R.drawable.item_background);
			ButterKnife.bind(vh, convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final PartTimeEntity entity = get(position);
		vh.mTvType.setText(entity.getJobDescription());
		vh.mTvName.setText(entity.getJobOrderTitle());
		vh.mTvArea.setText(entity.getJobPlace());
		// Concatenating with an empty string hands setText text rather than a number, because
		// setText with an int argument reads it as a string resource id.
		vh.mTvMoney.setText("" + entity.getPrice());
		vh.mTvTime.setText(TimeUtil.getDescriptionTimeFromTimestamp(entity
				.getCrtDt()));
		// New handlers are attached on every call because each one captures the current entity, so
		// a reused row never reports the item it showed before.
		vh.mBtnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.click(1, entity);
			}
		});
		vh.mBtnDissmiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.click(2, entity);
			}
		});
		return convertView;
	}

	/**
	 * May stay null, and clicks are then ignored. It is read at click time, so a listener set
	 * after rows are shown still receives clicks.
	 */
	private PartTimeConfirmAdapterListener listener;

	public interface PartTimeConfirmAdapterListener {
		public void click(int type, PartTimeEntity entity);
	}

	public void setListener(PartTimeConfirmAdapterListener listener) {
		this.listener = listener;
	}

	class ViewHolder {
		@BindView(R.id.item_part_time_confirm_type)
		TextView mTvType;
		@BindView(R.id.item_part_time_confirm_name)
		TextView mTvName;
		@BindView(R.id.item_part_time_confirm_area)
		TextView mTvArea;
		@BindView(R.id.item_part_time_confirm_time)
		TextView mTvTime;
		@BindView(R.id.item_part_time_confirm_money)
		TextView mTvMoney;
		@BindView(R.id.item_part_time_confirm_xy)
		ImageView mImageXy;
		@BindView(R.id.item_part_time_confirm_sure)
		Button mBtnSure;
		@BindView(R.id.item_part_time_confirm_dismiss)
		Button mBtnDissmiss;
	}
}
