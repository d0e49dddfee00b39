/*
 * Lists sign-in entries fetched from the server and lets the user confirm each one through the
 * adapter's callback. initData puts an empty list into SignOrOutAdapter, registers this activity
 * as its listener, then starts the fetch. The fetch callback refills that same list in place so
 * the adapter sees the new rows. Confirming an entry posts its dsn, and on success sets the
 * entry's login flag to 1 and redraws the list.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.adapter.parttimer.SignOrOutAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.SignEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 确认开始工作界面
 */
public class ConfirmStartWorkActivity extends ActionBarActivity implements SignOrOutAdapter.OnSignOrOutAdapterListener {

	@ViewInject(R.id.activity_parttime_confirm_start_lv)
	private ListView mLv;

	@ViewInject(R.id.activity_parttime_confirm_start_bottom)
	private View mView;

	/**
	 * This is the backing list shared with mAdapter. It is cleared and refilled, never replaced,
	 * so the adapter keeps seeing the same reference.
	 */
	private List<SignEntity> list;

	private SignOrOutAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parttime_confirm_start_work);

		initData();
	}

	private void initData() {
		setTitle("签 到 列 表");
		list = new ArrayList<SignEntity>();
		mAdapter = new SignOrOutAdapter(mContext, list);
		mAdapter.setListener(this);
		mLv.setAdapter(mAdapter);
		getSignList();
	}

	@OnClick(R.id.actionbar_layout_left)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;
		}
	}

	/**
	 * A scratch list that each successful fetch builds before copying it into list.
	 */
	List<SignEntity> data;

	/**
	 * 获取签到列表
	 */

	private void getSignList() {
		Map<String, String> map = mDbManager.getMap();
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_SIGN_LIST,
				map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

					public void onSuccessed(ResponseInfo<String> responseInfo) {
						BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
						if (bse.isFlag()) {
							SignEntity se;
							data = new ArrayList<SignEntity>();
							// The payload's "data" value is parsed. If it is not a JSON array,
							// data stays empty and the shown list is cleared.
							String dataJson = JsonUtil.getSingleValueOther(bse.getObj(), "data");
							JsonParser parser = new JsonParser();
							JsonElement jel = parser.parse(dataJson);
							if (jel.isJsonArray()) {
								JsonArray ja = jel.getAsJsonArray();
								for (int i = 0; i < ja.size(); i++) {
									se = mGson.fromJson(ja.get(i), SignEntity.class);
									data.add(se);
								}
							}
							list.clear();
							list.addAll(data);
							mAdapter.notifyDataSetChanged();
						}
						// setData runs even when the flag is false, so visibility then reflects
						// whatever list already holds.
						setData();
					}

					@Override
					public void onFailure(HttpException exception, String reason) {
						super.onFailure(exception, reason);
						System.out.println("---------" + reason);
					}
				});
	}

	private void setData() {
		// With zero entries the list view becomes GONE; with one or more it is VISIBLE.
		mLv.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
		mView.setVisibility(list.size() != 0 ? View.VISIBLE : View.VISIBLE);
	}

	/**
	 * 确认开始工作
	 */

	@Override
	public void onClick(final SignEntity entity, final int position) {
		Map<String, String> map = mDbManager.getMap();
		// Besides the base map from mDbManager, only the entry's dsn identifies what to confirm.
		map.put("jobW.dsn", entity.getDsn());
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SET_SIGN_OK, map,
				new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

					@Override
					public void onSuccessed(ResponseInfo<String> responseInfo) {
						BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
						if (bse.isFlag()) {
							// Changing the entity in place updates the row because the adapter
							// shows the same object that list holds. The position argument is not
							// used.
							entity.setLoginMFlag(1);
							mAdapter.notifyDataSetChanged();
						}
					}

				});
	}
}
