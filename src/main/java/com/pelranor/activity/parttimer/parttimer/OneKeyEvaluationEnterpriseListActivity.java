/*
 * Shows the signed-in part-timer's enterprises in two tabs, not yet evaluated and already
 * evaluated. Each tab has its own list and adapter, filled by a separate POST keyed on the user's
 * dsn. The tab clicks swap which adapter the single ListView shows. Tapping an unevaluated row
 * opens EvaluationEnterpriseSingleActivity with that entry, and when it reports success through
 * the "ok" extra, both lists are fetched again.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.adapter.parttimer.EvaluationAdapter;
import com.pelranor.adapter.parttimer.EvaluationAdapter2;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.EvaluationEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 企业列表（兼职生评价企业）
 */
public class OneKeyEvaluationEnterpriseListActivity extends ActionBarActivity
		implements EvaluationAdapter.OnEvaluationAdapterListener {
	@ViewInject(R.id.weipingjia)
	private TextView weipingjia;

	@ViewInject(R.id.yipingjia)
	private TextView yipingjia;
	@ViewInject(R.id.activity_parttime_one_key_ecalution_lv)
	private ListView mLv;
	@ViewInject(R.id.activity_parttime_one_key_ecalution_bottom)
	private View mView;

	/**
	 * mAdapter and list hold the unevaluated entries, and mAdapter2 and list2 hold the evaluated
	 * ones. The lists are cleared and refilled in place, never reassigned, and each refill is
	 * followed by its own adapter's notifyDataSetChanged.
	 */
	EvaluationAdapter mAdapter;
	EvaluationAdapter2 mAdapter2;
	List<EvaluationEntity> list;
	List<EvaluationEntity> list2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parttime_evaluation_enterprise_list);
		initData();
	}

	private void initData() {
		setTitle("一 键 评 价");
		list = new ArrayList<EvaluationEntity>();
		list2 = new ArrayList<EvaluationEntity>();
		mAdapter = new EvaluationAdapter(mContext, list);
		mAdapter2 = new EvaluationAdapter2(mContext, list2);
		// Only the unevaluated adapter gets this activity as its row listener, which is why
		// onClick(entity, position) indexes into list.
		mAdapter.setListener(this);
		// The unevaluated tab is the one shown at start.
		mLv.setAdapter(mAdapter);
		// Both requests start at once and may complete in either order; each callback touches only
		// its own list and adapter.
		getUnevaluatedData();
		getEvaluatedData();
	}

	@OnClick({R.id.actionbar_layout_left, R.id.weipingjia, R.id.yipingjia})
	private void onClick(View view) {
		switch (view.getId()) {
		//未评价
		case R.id.weipingjia:
			// Disabling the active tab makes a second tap on it do nothing until the other tab has
			// been chosen.
			weipingjia.setClickable(false);
			yipingjia.setClickable(true);
			weipingjia
					.setBackgroundResource(R.drawable.border_only_bottom);
			weipingjia.setTextColor(this.getResources().getColorStateList(
					R.color.main_color));
			yipingjia.setBackgroundResource(R.color.white);
			yipingjia.setTextColor(this.getResources().getColorStateList(
					R.color.black));
			mLv.setAdapter(mAdapter);
			break;
		//已评价
		case R.id.yipingjia:
			yipingjia.setClickable(false);
			weipingjia.setClickable(true);
			yipingjia
					.setBackgroundResource(R.drawable.border_only_bottom);
			yipingjia.setTextColor(this.getResources().getColorStateList(
					R.color.main_color));
			weipingjia.setBackgroundResource(R.color.white);
			weipingjia.setTextColor(this.getResources().getColorStateList(
					R.color.black));
			mLv.setAdapter(mAdapter2);
			break;
		case R.id.actionbar_layout_left:
			finish();
			break;
		}

	}

	private void getUnevaluatedData() {
		Map<String, String> map = mDbManager.getMap();
		map.put("jobW.uuDsn", mDbManager.getUser().getDsn());
		HttpUtil
				.sendRequest(
						HttpRequest.HttpMethod.POST,
						InterfaceConstants.EVALUATION_LIST,
						map,
						new HttpRequestCallBack<String>(mContext,
								mLoadingDialog) {
							@Override
							public void onSuccessed(
									ResponseInfo<String> responseInfo) {
								BaseResultEntity bse = JsonUtil
										.getBaseEntityObject(responseInfo.result);
								// A false flag leaves the previous rows in place and shows
								// nothing. The rows' JSON is the "data" value inside obj.
								if (bse.isFlag()) {
									String json = JsonUtil
											.getSingleValueOther(bse.getObj(),
													"data");
									List<EvaluationEntity> items = mGson
											.fromJson(
													json,
													new TypeToken<List<EvaluationEntity>>() {
													}.getType());
									// Clearing before addAll replaces the old rows, so a reload
									// after an evaluation does not duplicate entries.
									list.clear();
									list.addAll(items);
									mAdapter.notifyDataSetChanged();
								}
							}
						});
	}

	private void getEvaluatedData() {
		Map<String, String> map = mDbManager.getMap();
		map.put("jobW.uuDsn", mDbManager.getUser().getDsn());
		HttpUtil
				.sendRequest(
						HttpRequest.HttpMethod.POST,
						InterfaceConstants.EVALUATION_LIST2,
						map,
						new HttpRequestCallBack<String>(mContext,
								mLoadingDialog) {
							@Override
							public void onSuccessed(
									ResponseInfo<String> responseInfo) {
								BaseResultEntity bse = JsonUtil
										.getBaseEntityObject(responseInfo.result);
								// Same parsing as the unevaluated request, applied to the
								// EVALUATION_LIST2 reply and the second list.
								if (bse.isFlag()) {
									String json = JsonUtil
											.getSingleValueOther(bse.getObj(),
													"data");
									List<EvaluationEntity> items = mGson
											.fromJson(
													json,
													new TypeToken<List<EvaluationEntity>>() {
													}.getType());
									list2.clear();
									list2.addAll(items);
									mAdapter2.notifyDataSetChanged();
								}
							}
						});
	}

	@Override
	public void onClick(EvaluationEntity entity, int position) {
		Bundle b = new Bundle();
		// The row is taken from list by position, so position must index the unevaluated list that
		// mAdapter shows. The single screen reads it back under "data".
		b.putParcelable("data", list.get(position));
		IntentUtil.intentActivityForResult(mContext,
				EvaluationEnterpriseSingleActivity.class, b, -1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the evaluation screen is left without a result
		if (data != null && data.getIntExtra("ok", 0) == 1) {
			// This only redraws the current unevaluated rows; the fresh data arrives with the two
			// requests below.
			mAdapter.notifyDataSetChanged();
			getUnevaluatedData();
			getEvaluatedData();

		}
	}
}
