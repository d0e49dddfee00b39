/*
 * Shows sign-in rows for part-time jobs, each with the job title, the employer's arrival status,
 * the job date and a sign-in button. Rows are inflated once and reused through the tag. Each
 * getView resets text, handler and clickability for the current item and passes clicks, with
 * entity and position, to the listener.
 */
package com.pelranor.adapter.parttimer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.R;
import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.entity.parttimer.SignEntity;
import com.pelranor.utils.StringUtil;
import com.pelranor.utils.TimeUtil;

import java.util.List;

public class SignOrOutAdapter extends BaseObjectListAdapter<SignEntity> {

	public SignOrOutAdapter(Context context, List<SignEntity> datas) {
		super(context, datas);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (null == convertView) {
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_sign_or_out, null);
			convertView.setBackgroundResource(R.drawable.item_background);
			ButterKnife.bind(vh, convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final SignEntity entity = get(position);
		// An empty job name is replaced by a fixed notice that the company's title is empty.
		vh.mTitle.setText(StringUtil.isEmpty(entity.getJobName())?"该企业的标题为空":entity.getJobName());
		// Only flags 0, 1 and 2 set a status. Any other value sets nothing, so a reused row keeps
		// the previous item's status text.
		switch (entity.getLoginCFlag()) {
		case 0:
			vh.mStatus.setText("企业未确认到岗");
			break;
		case 1:
			vh.mStatus.setText("企业确认到岗");
			break;
		case 2:
			vh.mStatus.setText("企业确认未到岗");
			break;
		}
		// Only the date part of the job time is shown, as year-month-day.
		vh.mTime.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getJobDt(),"yyyy-MM-dd"));
		// set before setClickable, since setOnClickListener makes the view clickable again
		vh.mOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onClick(entity, position);
			}
		});
		// Only flag 0 leaves the button clickable. A value outside 0 to 2 keeps the reused row's
		// label and leaves the button clickable from the listener just set.
		switch (entity.getLoginMFlag()) {
		case 0:
			vh.mOk.setText("签到");
			vh.mOk.setClickable(true);
			break;
		case 1:
			vh.mOk.setText("已签到");
			vh.mOk.setClickable(false);
			break;
		case 2:
			vh.mOk.setText("未到岗");
			vh.mOk.setClickable(false);
			break;
		}
		return convertView;
	}

	private OnSignOrOutAdapterListener listener;

	public void setListener(OnSignOrOutAdapterListener listener) {
		this.listener = listener;
	}

	public interface OnSignOrOutAdapterListener {

		public void onClick(SignEntity entity, int position);
	}

	class ViewHolder {
		@BindView(R.id.item_sign_or_out_title)
		TextView mTitle;
		@BindView(R.id.item_sign_or_out_status)
		TextView mStatus;
		@BindView(R.id.item_sign_or_out_time)
		TextView mTime;
		@BindView(R.id.item_sign_or_out_ok)
		Button mOk;
	}
}
