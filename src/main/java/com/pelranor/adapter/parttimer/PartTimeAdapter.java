/*
 * Adapts a list of PartTimeEntity items to list rows, one row layout per item. getView reuses a
 * recycled row and its tagged ViewHolder when one is given, and otherwise inflates and binds a new
 * row. It then fills the holder with the entity's icon, title, place, price and formatted creation
 * time. The show flag and the listener, set from outside, decide whether each row's button is
 * visible and who hears its clicks.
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

public class PartTimeAdapter extends BaseObjectListAdapter<PartTimeEntity> {
	private boolean show = false;// 是否显示解除按钮
	/**
	 * Null until setListener is called; button clicks are ignored while it is null.
	 */
	private onPartTimeAdapterDimissListener listener;

	public interface onPartTimeAdapterDimissListener {
		public void onClick(PartTimeEntity entity);
	}

	public PartTimeAdapter(Context context, List<PartTimeEntity> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		// A new row is inflated and bound only once, and the holder is stored as its tag so later
		// calls for the recycled row skip the view lookups.
		if (null == convertView) {
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_part_time_entity,
					null);
			convertView.setBackgroundResource(R.drawable.item_background);
			ButterKnife.bind(vh, convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		 // Set on every call because a recycled row keeps whatever visibility it had before; GONE
		 // also drops the button from the layout.
		 vh.mBtnDimiss.setVisibility(show?View.VISIBLE:View.GONE);
		final PartTimeEntity entity = get(position);
		String type = entity.getJobType();
		vh.mTvType.setImageDrawable(null);//复用的行先清掉上一个类型的图标
		// Each code is compared on its own, and at most one can match; a type matching none leaves
		// the icon empty from the clear above. jobType must be non-null here, since equals is
		// called on it.
		if (type.equals("A44fb2015000001")) {
			vh.mTvType.setImageResource(R.drawable.work1);
		}
		if (type.equals("A44fb2015000002")) {
			vh.mTvType.setImageResource(R.drawable.work2);
		}
		if (type.equals("A44fb2015000004")) {
			vh.mTvType.setImageResource(R.drawable.work4);
		}
		if (type.equals("A44fb2015000005")) {
			vh.mTvType.setImageResource(R.drawable.work5);
		}
		if (type.equals("A44fb2015000007")) {
			vh.mTvType.setImageResource(R.drawable.work7);
		}
		if (type.equals("A44fb2015000008")) {
			vh.mTvType.setImageResource(R.drawable.work8);
		}
		if (type.equals("A44fb2015000009")) {
			vh.mTvType.setImageResource(R.drawable.work9);
		}
		if (type.equals("A44fb2015000010")) {
			vh.mTvType.setImageResource(R.drawable.work10);
		}
		if (type.equals("A44fb2015000011")) {
			vh.mTvType.setImageResource(R.drawable.work11);
		}
		if (type.equals("A44fb2015000012")) {
			vh.mTvType.setImageResource(R.drawable.work12);
		}
		if (type.equals("A44fb2015000013")) {
			vh.mTvType.setImageResource(R.drawable.work13);
		}
		if (type.equals("A44fb2015000014")) {
			vh.mTvType.setImageResource(R.drawable.work14);
		}
		if (type.equals("A44fb2015000015")) {
			vh.mTvType.setImageResource(R.drawable.work15);
		}
		if (type.equals("A44fb2015000017")) {
			vh.mTvType.setImageResource(R.drawable.work17);
		}
		if (type.equals("A44fb2015000018")) {
			vh.mTvType.setImageResource(R.drawable.work18);
		}
		if (type.equals("A44fb2015000019")) {
			vh.mTvType.setImageResource(R.drawable.work19);
		}
		vh.mTvName.setText(entity.getJobOrderTitle());
		vh.mTvArea.setText(entity.getJobPlace());
		// Concatenating with "" means setText always receives text, whatever type getPrice
		// returns.
		vh.mTvMoney.setText("" + entity.getPrice());
		vh.mTvTime.setText(TimeUtil.getDescriptionTimeFromTimestamp(entity
				.getCrtDt()));
		// A fresh listener replaces the old one on each call, so a recycled row's button reports
		// the entity now shown, captured as final, not the one bound before.
		vh.mBtnDimiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if(listener!=null)
                	listener.onClick(entity);
			}
		});
		return convertView;
	}

	/**
	 * Takes effect only for rows drawn after this call, since getView reads the flag; nothing here
	 * asks the list to redraw.
	 */
	public void setShow(boolean show) {
		this.show = show;
	}
   
	public void setListener(onPartTimeAdapterDimissListener listener) {
		this.listener = listener;
	}

	/**
	 * Non-private fields so the binder in this package can assign them directly; each annotation
	 * names the row view the field receives.
	 */
	class ViewHolder {
		@BindView(R.id.item_part_time_type)
		ImageView mTvType;
		@BindView(R.id.item_part_time_name)
		TextView mTvName;
		@BindView(R.id.item_part_time_area)
		TextView mTvArea;
		@BindView(R.id.item_part_time_time)
		TextView mTvTime;
		@BindView(R.id.item_part_time_money)
		TextView mTvMoney;
		@BindView(R.id.item_part_time_xy)
		ImageView mImageXy;
		@BindView(R.id.item_part_time_btn)
		Button mBtnDimiss;
	}

}
