/*
 * Shows every part-time job the user has signed up for, loaded in one unpaged request when the
 * view is created. The response's obj holds a nested "data" field, which is parsed into
 * PartTimeEntity items that replace the adapter's list. setData then shows either the list or the
 * empty bottom view.
 */
package com.pelranor.fragment.parttimer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelranor.BaseFragment;
import com.pelranor.R;
import com.pelranor.adapter.parttimer.PartTimeAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 全部报名的兼职列表
 *
 */
public class PersonApplyAllFragment extends BaseFragment {

	@ViewInject(R.id.fragment_parttime_applv_lv)
	private ListView mLv;
	@ViewInject(R.id.fragment_parttime_applv_bottom)
	private View mBottomView;
	
	private List<PartTimeEntity> list;
	private PartTimeAdapter mAdapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_apply_all, null);
		ViewUtils.inject(this, v);
		initData();
		return v;
	}

	private void initData() {
		list = new ArrayList<PartTimeEntity>();
		mAdapter = new PartTimeAdapter(mContext, list);
		mLv.setAdapter(mAdapter);
		getSignList();
	}
	
	private void getSignList() {
		Map<String, String> map = mDbManager.getMap();
		// Uses the base parameters from mDbManager.getMap() and shows the loading dialog while the
		// request runs.
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.APPLY_ALL_DATA, map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
			@Override
			public void onSuccessed(ResponseInfo<String> responseInfo) {
				BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
				if (bse.isFlag()) {
					String str = JsonUtil.getSingleValueOther(bse.getObj(), "data");
					Gson gson = new Gson();
					List<PartTimeEntity> data = gson.fromJson(str, new TypeToken<List<PartTimeEntity>>() {}.getType());
					list.clear();
					list.addAll(data);
					mAdapter.notifyDataSetChanged();
				}
				// Runs even when the flag is false, so the empty view appears if nothing has been
				// loaded.
				setData();
			}
		});
	}
	
	/**
	 * Exactly one of the list and the bottom view is visible, based on whether any entries are
	 * loaded.
	 */
	private void setData() {
		mLv.setVisibility(list.size()>0?View.VISIBLE:View.GONE);
		mBottomView.setVisibility(list.size()==0?View.VISIBLE:View.GONE);
	}
	
}
