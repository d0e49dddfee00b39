/*
 * Shows one checkbox per city entity in a grid and keeps the ids of the checked cities in the
 * public list, which Journey1Activity reads when confirming. Binding a cell sets its checked look
 * from that list. Each user toggle goes through onCheckedChanged, which maps the label text back
 * to city ids and adds or removes them.
 */
package com.pelranor.Personal.Journey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelranor.City.CityEntity;
import com.pelranor.R;

import java.util.ArrayList;
import java.util.List;

public class AreaLabelAdapter extends BaseAdapter implements
		CompoundButton.OnCheckedChangeListener {
	private Context mContext;
	LayoutInflater inflater;
	/**
	 * Held by reference, so when the activity clears and refills this same list and calls
	 * notifyDataSetChanged, the grid redraws the new cities.
	 */
	private List<CityEntity> data;
	Holder h;
	public List<Integer> list;

	public AreaLabelAdapter(Context context, List<CityEntity> data) {
		mContext = context;
		this.data = data;
		list = new ArrayList<Integer>();
	}

	@Override
	public int getCount() {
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
		inflater = LayoutInflater.from(mContext);
		if (convertView == null) {
			h = new Holder();
			convertView = inflater.inflate(R.layout.gridview_journey, null);
			h.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			convertView.setTag(h);
		}
		h = (Holder) convertView.getTag();

		CityEntity cityEntity = data.get(position);

		// Detaching the listener first stops setChecked below from firing onCheckedChanged while a
		// recycled cell is rebound, which would otherwise add or remove ids the user never
		// toggled.
		h.checkBox.setOnCheckedChangeListener(null);
		h.checkBox.setText(cityEntity.getName());
		// 复用的格子按本城市是否已选来显示
		boolean checked = list.contains(cityEntity.getId());
		h.checkBox.setChecked(checked);
		h.checkBox.setBackgroundResource(checked ? R.drawable.button_biankuang_chengse : R.drawable.button_biankuang);
		h.checkBox.setTextColor(mContext.getResources().getColorStateList(checked ? R.color.chengse : R.color.textColor));
		h.checkBox.setOnCheckedChangeListener(this);

		return convertView;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton,
			boolean isChecked) {
		if (isChecked) {
			compoundButton
					.setBackgroundResource(R.drawable.button_biankuang_chengse);
			compoundButton.setTextColor(mContext.getResources()
					.getColorStateList(R.color.chengse));

			// Finds the city by its label text, so if two cities share a name, each of their ids
			// is added.
			for (CityEntity ci : data) {
				if (ci.getName().equals(compoundButton.getText().toString())) {
					list.add(new Integer( ci.getId()));
				}
			}

		} else {
			compoundButton.setBackgroundResource(R.drawable.button_biankuang);
			compoundButton.setTextColor(mContext.getResources()
					.getColorStateList(R.color.textColor));

			for (CityEntity ci : data) {
				if (ci.getName().equals(compoundButton.getText().toString())) {
					// Boxing the id selects List.remove(Object), which drops the first equal
					// entry; a bare int argument would be taken as an index instead.
					list.remove(new Integer( ci.getId()));
				}
			}

		}

	}

	class Holder {
		CheckBox checkBox;
	}

}
