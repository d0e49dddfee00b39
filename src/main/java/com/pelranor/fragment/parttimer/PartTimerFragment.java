/*
 * Shows a paged, filterable list of part-time jobs with a city picker in the header. On creation
 * it fetches the job-type options and stores them through the DB manager, fetches the current
 * city's areas into workAreas, and saves the fixed duration options. It then requests the first
 * page. Each of the three filter dialogs reports back through onClickChoose, which updates the
 * matching choose* field and reloads from page 1. getListData sends those fields plus currentPage
 * and writes the results into the shared data list bound to mAdapter. Picking a city in
 * CityActivity resolves its code, reloads the areas and replaces the list with that city's jobs.
 */
package com.pelranor.fragment.parttimer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelranor.BaseFragment;
import com.pelranor.R;
import com.pelranor.activity.CityActivity;
import com.pelranor.activity.parttimer.parttimer.PartTimeDetailsActivity;
import com.pelranor.adapter.parttimer.PartTimeAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.dialog.WorkAreaDialog;
import com.pelranor.dialog.WorkTimeDialog;
import com.pelranor.dialog.WorkTypeDialog;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.City_2;
import com.pelranor.entity.WorkArea;
import com.pelranor.entity.WorkTime;
import com.pelranor.entity.WorkType;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.listener.PartTimeChooseListener;
import com.pelranor.manager.DBManager;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.StringUtil;
import com.pelranor.utils.TimeUtil;
import com.pelranor.view.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兼职
 *
 */
public class PartTimerFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener, PartTimeChooseListener {
    
	@ViewInject(R.id.main_top_tv_area)
	private TextView mTextViewLeft;
	@ViewInject(R.id.main_top_tv_title)
	private TextView mTextViewTitle;
	@ViewInject(R.id.main_top_layout_right)
	private RelativeLayout mLayoutRight;
	@ViewInject(R.id.fragment_patr_time_area)
	private TextView mTextViewArea;
	@ViewInject(R.id.fragment_patr_time_type)
	private TextView mTextViewType;
	@ViewInject(R.id.fragment_patr_time_card)
	private TextView mTextViewApc;
	@ViewInject(R.id.fragment_patr_time_lv)
	private XListView mListView;
	@ViewInject(R.id.fragment_part_time_have_data)
	private LinearLayout mHaveData;
	@ViewInject(R.id.fragment_part_time_no_data)
	private LinearLayout mNoData;


	private WorkAreaDialog areaDialog;
	private WorkTimeDialog timeDialog;
	private WorkTypeDialog typeDialog;

	/**
	 * These start as a matching default city name and code. onActivityResult replaces them after a
	 * city is picked. cityCode is later parsed with Integer.parseInt, so it must stay numeric.
	 */
	public String cityName = "青岛";
	public String cityCode = "1369";
	public String cityParent = "1369";

	/**
	 * Filled asynchronously by getCondationsArea, with an "all" entry at index 0. It stays null
	 * until that response arrives, and the area dialog receives whatever it holds at the moment it
	 * is opened.
	 */
	public List<WorkArea> workAreas;
	
	private PartTimeAdapter mAdapter;
	private List<PartTimeEntity> data;
	
	//当前选择的筛选条件
	private WorkArea chooseArea = new WorkArea(0, "区域");
	/**
	 * The defaults use id 0 and an empty dsn, the same values onClickChoose treats as no selection
	 * when choosing a button label. getListData sends them unchanged.
	 */
	private WorkType chooseType = new WorkType("", "类型");
	private WorkTime chooseTime = new WorkTime(0,"种类");
	
	/**
	 * currentPage is 1-based and sent as "index". onLoadMore increments it before requesting, and
	 * a failed or unflagged response decrements it again. count holds the server's total, which
	 * setStopView compares with the loaded rows.
	 */
	private int currentPage = 1;
	private int count = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_part_time, null);
		ViewUtils.inject(this, mView);
		
		// The type and area requests are asynchronous and may finish before or after the first
		// list request. The duration options are saved synchronously.
		getCondations();
		getCondationsArea();
		getCondationsTime();
		
		initData();
		return mView;
	}

	private void initData() {
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(this);

		mLayoutRight.setVisibility(View.INVISIBLE);
		mTextViewTitle.setText("最 新 兼 职");
		
		// Load-more stays off until setStopView finds that count exceeds the number of loaded
		// rows.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		
		data = new ArrayList<PartTimeEntity>();
		mAdapter = new PartTimeAdapter(mContext, data);
		mListView.setAdapter(mAdapter);
		mTextViewLeft.setText(cityName);//初始化青岛
		// show=true displays the loading dialog, and lodeMore=false replaces rather than appends.
		getListData(true, false);
	}

	@OnClick({ R.id.main_top_layout_left })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.main_top_layout_left:
			// onActivityResult checks only resultCode, not this request code 1.
			startActivityForResult(new Intent(mContext, CityActivity.class), 1);
			break;
		}
	}
	
	@OnClick({R.id.fragment_patr_time_type,R.id.fragment_patr_time_area,R.id.fragment_patr_time_card})
	private void showDialog(View view) {
		switch (view.getId()) {
		case R.id.fragment_patr_time_type:
			// The type and duration dialogs are built once and reused. The area dialog is rebuilt
			// on every click so it gets the current workAreas and cityCode, which change after a
			// city switch.
			if (typeDialog == null) {
				typeDialog = new WorkTypeDialog(mContext,1);
				typeDialog.setListener(this);
			}
			
			typeDialog.show();
			// qingchu resets all three filter buttons first, so only the tapped one ends up
			// highlighted.
			qingchu();
			mTextViewType.setTextColor(getResources().getColorStateList(R.color.main_color));
			mTextViewType.setBackgroundResource(R.drawable.border_only_bottom);
			break;
		case R.id.fragment_patr_time_area:
			areaDialog = new WorkAreaDialog(mContext, 2, workAreas,cityCode);
			areaDialog.setListener(this);
			areaDialog.show();
			qingchu();
			mTextViewArea.setTextColor(getResources().getColorStateList(R.color.main_color));
			mTextViewArea.setBackgroundResource(R.drawable.border_only_bottom);
			break;
		case R.id.fragment_patr_time_card:
			if (timeDialog == null) {
				timeDialog = new WorkTimeDialog(mContext, 3);
				timeDialog.setListener(this);
			}
			timeDialog.show();
			qingchu();
			mTextViewApc.setTextColor(getResources().getColorStateList(R.color.main_color));
			mTextViewApc.setBackgroundResource(R.drawable.border_only_bottom);
			break;
		}
	}
	/**
	 * Clears the bottom border and restores black text on all three filter buttons.
	 */
	public void qingchu(){
		mTextViewArea.setBackground(null);
		mTextViewType.setBackground(null);
		mTextViewApc.setBackground(null);
		
		//恢复文字颜色
		mTextViewArea.setTextColor(getResources().getColorStateList(R.color.black));
		mTextViewType.setTextColor(getResources().getColorStateList(R.color.black));
		mTextViewApc.setTextColor(getResources().getColorStateList(R.color.black));
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh goes back to page 1 and replaces the list without showing the loading
		// dialog.
		mListView.setRefreshTime(TimeUtil.getFormatTimeFromTimestamp(System.currentTimeMillis(), "hh:mm:ss"));
		currentPage = 1;
		getListData(false, false);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, and getListData appends the results. On failure
		// the callback steps the page back.
		currentPage++;
		getListData(false, true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Looks up the entity by the row id and passes it to the details screen as a Parcelable
		// under "data".
		PartTimeEntity entity = data.get((int) id);
		Bundle b = new Bundle();
		b.putParcelable("data", entity);
		IntentUtil.intentActivity(mContext, PartTimeDetailsActivity.class, b);
	}
	
	/**
	 * Runs after every list response, success or failure. For example, count 25 with 20 rows
	 * loaded enables load-more, while 25 loaded disables it. Exactly one of the data and no-data
	 * panels is shown.
	 */
	private void setStopView() {
		mListView.stopLoadMore();
		mListView.stopRefresh();
		mListView.setPullLoadEnable(count > data.size());
		mAdapter.notifyDataSetChanged();
		mHaveData.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
		mNoData.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * Sends only the user token. Only a flagged response is parsed as a WorkType list and saved
	 * through mDbManager.
	 */
	private void getCondations() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("data.token", DBManager.getInstance().getUser().getToken());
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,InterfaceConstants.GET_LIST_PARTTIME_CONDITIONS_TYPE, map, new HttpRequestCallBack<String>() {
			@Override
			public void onSuccessed(ResponseInfo<String> responseInfo) {
				BaseResultEntity entity = JsonUtil.getBaseEntityObject(responseInfo.result);
				if (entity.isFlag()) {
					Gson gson = new Gson();
					List<WorkType> data = gson.fromJson(entity.getObj(), new TypeToken<List<WorkType>>() {}.getType());
					mDbManager.saveType(data);
				}
			}
		});
	}
	
	/**
	 * 获取区域
	 */
	private void getCondationsArea() {
		// Areas are requested as children of the current cityCode. On success workAreas is
		// replaced, and a checked "all" entry is inserted at index 0 whose id is the city code
		// itself.
		Map<String, String> map = new HashMap<String, String>();
		map.put("data.parent", cityCode);
		map.put("data.token", DBManager.getInstance().getUser().getToken());
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,InterfaceConstants.GET_LIST_PARTTIME_CONDITIONS_AREA, map, new HttpRequestCallBack<String>() {
			@Override
			public void onSuccessed(ResponseInfo<String> responseInfo) {
				BaseResultEntity entity = JsonUtil.getBaseEntityObject(responseInfo.result);
				if (entity.isFlag()) {
					Gson gson = new Gson();
					workAreas = gson.fromJson(entity.getObj(), new TypeToken<List<WorkArea>>() {}.getType());
					WorkArea wa = new WorkArea();
					wa.setId(Integer.parseInt(cityCode));
					wa.setName("全部");
					wa.setIsCheck(true);
					//设置有没有点击过
					workAreas.add(0, wa);
				}
			}
		});
	}
	
	/**
	 * The three duration options, with ids 1 to 3, are fixed locally and saved without a network
	 * call.
	 */
	private void getCondationsTime() {
		ArrayList<WorkTime> list = new ArrayList<WorkTime>();
		list.add(new WorkTime(1,"短期兼职"));
		list.add(new WorkTime(2,"长期兼职"));
		list.add(new WorkTime(3,"节假日兼职"));
		mDbManager.saveTime(list);
		
	}

	//点击选择条件的时候调用
	@Override
	public void onClickChoose(int type, String name,String dsn) {
		// Types 2, 1 and 3 match the ids given to the area, type and duration dialogs. For areas
		// and durations dsn must parse as an int. An id of 0 or an empty dsn restores the button's
		// default label.
		if (type == 2) {
			int id = Integer.parseInt(dsn);
			mTextViewArea.setText(id ==0?"区域":name);
			chooseArea = new WorkArea(id, name);
		}else if(type == 1){
			chooseType = new WorkType(dsn, name);
			mTextViewType.setText(StringUtil.isEmpty(dsn)?"类型":name);
		}else if(type == 3){
			int id = Integer.parseInt(dsn);
			chooseTime = new WorkTime(id, name);
			mTextViewApc.setText(id==0?"种类":name);
		}
		// Any new choice restarts at page 1 with the loading dialog and replaces the list.
		currentPage = 1;
		getListData(true, false);
	}
	
	private void getListData(boolean show, final boolean lodeMore) {
		// Starts from the base parameters returned by mDbManager.getMap() and adds the three
		// filters, the page index and the page size taken from a string resource.
		Map<String, String> map = mDbManager.getMap();
		map.put("jobOrder.jobDtType", ""+chooseTime.getId());
		map.put("jobOrder.area", ""+chooseArea.getId());
		map.put("jobOrder.jobType", ""+chooseType.getDsn());
		map.put("index", ""+currentPage);
		map.put("size", ""+getString(R.string.page_count));
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,InterfaceConstants.GET_LIST_PARTTIME_LIST, map, new HttpRequestCallBack<String>(mContext, show ? mLoadingDialog : null) {
			@Override
			public void onSuccessed(ResponseInfo<String> responseInfo) {
				BaseResultEntity entity = JsonUtil.getBaseEntityList(responseInfo.result);
				if (entity.isFlag()) {
					// The total is read from the top-level "count" field of the raw response,
					// separately from the parsed result list.
					count = Integer.parseInt(JsonUtil.getSingleValue(responseInfo.result, "count"));
					Gson gson = new Gson();
					List<PartTimeEntity> list = gson.fromJson(entity.getResult(), new TypeToken<List<PartTimeEntity>>() {}.getType());
					// A refresh or filter change replaces the list, while load-more appends to it.
					if (!lodeMore) {
						data.clear();
					}
					data.addAll(list);
					mAdapter.notifyDataSetChanged();
				}else {
					// An unflagged response undoes the page increment, so the next load-more asks
					// for the same page again.
					currentPage--;
				}
				
				for(int i= 0;i<data.size();i++){
					System.out.println("兼职信息："+data.get(i).toString());
				}
				setStopView();
			}
			
			@Override
			public void onFailed(HttpException exception, String reason) {
				currentPage--;
				setStopView();
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only RESULT_OK is handled. The picked city name is read from the "checked" extra.
		if (resultCode == Activity.RESULT_OK) {
			cityName = (String) intent.getExtras().get("checked");
			mTextViewLeft.setText(cityName);
			
			final Map<String, String> map = new HashMap<String, String>();
			map.put("data.token", DBManager.getInstance().getUser().getToken());
			map.put("area.name", cityName);
			// Two chained requests follow. The first resolves the name to a city, using the first
			// match, and the second fetches that city's jobs.
			HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,InterfaceConstants.GET_CITY_CODE,map, new HttpRequestCallBack<String>() {
				@Override
				public void onSuccessed(ResponseInfo<String> responseInfo) {
					BaseResultEntity entity = JsonUtil.getBaseEntityList(responseInfo.result);
					if (entity.isFlag()) {
						Gson gson = new Gson();
						List<City_2> cityList = gson.fromJson(entity.getResult(), new TypeToken<List<City_2>>() {}.getType());
						City_2 city = cityList.get(0);//获取城市通过城市名字
						cityCode = city.getId() + "";
						cityParent = city.getParent() + "";
						// Reloads the areas for the new city so the next area dialog shows them.
						getCondationsArea();
						//获取该城市的兼职列表
						map.clear();
						map.put("data.token", DBManager.getInstance().getUser().getToken());
						map.put("jobOrder.area", cityCode);
						// This request sends only the token and the city code, not the type,
						// duration or page parameters.
						HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,InterfaceConstants.GET_CITY_JOB,map, new HttpRequestCallBack<String>() {
							@Override
							public void onSuccessed(ResponseInfo<String> responseInfo) {
								BaseResultEntity entity = JsonUtil.getBaseEntityList(responseInfo.result);
								if (entity.isFlag()) {
									count = Integer.parseInt(JsonUtil.getSingleValue(responseInfo.result, "count"));
									Gson gson = new Gson();
									List<PartTimeEntity> list = gson.fromJson(entity.getResult(), new TypeToken<List<PartTimeEntity>>() {}.getType());
									data.clear();
									data.addAll(list);
									// Resets paging, and points the area filter at the whole new
									// city, so later getListData calls query that city.
									currentPage = 1;
									mTextViewArea.setText("区域");//选择城市之后重置区域
									chooseArea = new WorkArea(Integer.parseInt(cityCode), "全部");
									mAdapter.notifyDataSetChanged();
								}else {
									currentPage--;
								}
								for(int i= 0;i<data.size();i++){
									System.out.println("兼职信息2："+data.get(i).toString());
								}
								setStopView();
							}
						});
						
						// Runs right after the job request is sent, before its response arrives.
						mAdapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onFailed(HttpException exception, String reason) {
					super.onFailed(exception, reason);
					 System.out.println("error===="+reason);
				}
			});
		}
	}
}
