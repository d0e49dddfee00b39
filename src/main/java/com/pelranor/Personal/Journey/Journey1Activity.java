/*
 * Lets the user pick areas, order types and salary ranges from three checkbox grids and returns
 * the picks to the calling screen. Areas are loaded from the server for the current city, which
 * starts at a built-in default and can be replaced through CityActivity. Order types are loaded
 * once, and the salary ranges are three fixed labels. The list fields are passed to the adapters
 * by reference, so each network callback clears and refills them in place and then notifies its
 * adapter. confirm joins each adapter's selections into a string and sets them as the activity
 * result.
 */
package com.pelranor.Personal.Journey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.City.CityActivity;
import com.pelranor.City.CityEntity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderType;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.PersonInfo.EditResumeActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Journey1Activity extends BaseActivity {

	@BindView(R.id.gridView)
	GridView gridView;
	@BindView(R.id.gridView2)
	GridView gridView2;
	@BindView(R.id.gridView3)
	GridView gridView3;
	@BindView(R.id.city)
	TextView city;

	AreaLabelAdapter areaLabelAdapter;
	OrderTypeLabelAdapter orderTypeLabelAdapter;
	GridViewAdapter salaryAdapter;

	List<OrderType> orderTypes = new ArrayList<>();

	List<CityEntity> cityEntities = new ArrayList<>();

	/**
	 * Default city used for the first area request until CityActivity returns another one.
	 */
	CityEntity cityEntity = new CityEntity("青岛", "1369", "Q");

	String cityCode = "1369";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_journey1);
		ButterKnife.bind(this);

		List<String> salaries = new ArrayList<String>();
		salaries.add("50-100元");
		salaries.add("100-150元");
		salaries.add("150元以上");

		// The adapters are created and attached before the two requests start, because the
		// callbacks call notifyDataSetChanged on these fields.
		areaLabelAdapter = new AreaLabelAdapter(mContext, cityEntities);
		orderTypeLabelAdapter = new OrderTypeLabelAdapter(mContext,
				orderTypes);
		salaryAdapter = new GridViewAdapter(mContext, salaries);
		gridView.setAdapter(areaLabelAdapter);
		gridView2.setAdapter(orderTypeLabelAdapter);
		gridView3.setAdapter(salaryAdapter);

		getCityEntity();
		getOrderType();

	}

	@OnClick({  R.id.city })
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.city:
			// Sent with request code 1; the reply is handled in onActivityResult, which checks the
			// result code instead.
			startActivityForResult(new Intent(mContext, CityActivity.class), 1);
			break;
		default:
			break;
		}
	}


	private void getOrderType() {
		Okhttp.postWithToken(InterfaceConstants.getOrderTypes, null, new MyCallback() {
			@Override
			public void onSuccessed(BaseEntity response) {
				if (response.isFlag()) {
					orderTypes.clear();
					orderTypes.addAll(Jackson.Json2List(response.getInfo(),
							OrderType.class)
					);
					orderTypeLabelAdapter.notifyDataSetChanged();
				} else {
					Toa.showShort(mContext, response.getInfo());
				}
			}
		});
	}

	//地区
	public void getCityEntity() {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("cityCode", cityEntity.getCode());
		Okhttp.postSecret(InterfaceConstants.getCityTypes, new MyCallback() {
			@Override
			public void onSuccessed(BaseEntity response) {
				if (response.isFlag()) {
					cityEntities.clear();
					// Parses the info payload as a list of cityEntity's runtime class.
					cityEntities.addAll(Jackson.Json2List(response.getInfo(),
							cityEntity.getClass())
					);
					areaLabelAdapter.notifyDataSetChanged();
				} else {
					Toa.showShort(mContext, response.getInfo());
				}
			}
		}, m);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result code of 1 carrying a city under the extra key checked updates the label
		// and reloads the areas for that city's code.
		switch (resultCode) {
		case 1:
			cityEntity = data.getParcelableExtra("checked");
			city.setText(cityEntity.getName());
			cityCode = cityEntity.getCode();
			getCityEntity();
			break;
		default:
			break;
		}
	}

	public void confirm(View v) {
		StringBuilder area = new StringBuilder();
		StringBuilder type = new StringBuilder();
		StringBuilder salary = new StringBuilder();
		// Each value is followed by a comma, so ids 3 and 7 become 3,7, and an empty selection
		// gives an empty string.
		for (int i = 0; i < areaLabelAdapter.list.size(); i++) {
			area.append(areaLabelAdapter.list.get(i));
			area.append(",");
		}

		for (int i = 0; i < orderTypeLabelAdapter.list.size(); i++) {
			type.append(orderTypeLabelAdapter.list.get(i));
			type.append(",");
		}

		for (int i = 0; i < salaryAdapter.list.size(); i++) {
			salary.append(salaryAdapter.list.get(i));
			salary.append(",");
		}


		// The three strings go back as extras on the result intent under area, type and salary.
		Intent intent  = new Intent(mContext,EditResumeActivity.class);
		intent.putExtra("area",area.toString());
		intent.putExtra("type", type.toString());
		intent.putExtra("salary", salary.toString());
		setResult(Activity.RESULT_OK, intent);
		APP.finishActivity();
	}

}
