/*
 * Lets the user pick a work place. Each edit of the keyword field sends a suggestion request
 * biased by the city and coordinates from the latest location fix, and the results fill the list.
 * Tapping a row returns its address parts and coordinates to the caller with result code 1. The
 * location client started in onCreate reaches this activity through
 * MyLocationListener.getLocationInfo. Both the client and the suggestion search are released in
 * onDestroy.
 */
package com.pelranor.BaiduMap;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//工作地点：输入地点，从百度联想的地点中选取，返回发布页（resultCode 1）
public class WorkPlaceActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener,
        OnGetSuggestionResultListener, MyLocationListener.getLocationInfoListener {
    EditText keyword;
    ListView lv;
    /**
     * infos and places are filled together, so index i in places (what the list shows) matches
     * index i in infos (what a click reads).
     */
    List<SuggestionResult.SuggestionInfo> infos = new ArrayList<>();
    List<String> places = new ArrayList<>();
    SuggestPlaceAdapter adapter;
    SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();
    /**
     * city and point stay null until the first location callback, so requests sent before then
     * carry null city and location.
     */
    String city;//定位城市
    LatLng point;//定位坐标

    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_place);
        keyword = (EditText) findViewById(R.id.keyword);
        lv = (ListView) findViewById(R.id.listView);
        adapter = new SuggestPlaceAdapter(mContext, places);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        keyword.addTextChangedListener(this);
        suggestionSearch.setOnGetSuggestionResultListener(this);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        // Callbacks flow from the SDK to myListener, which forwards them to this activity.
        myListener.setGetLocationInfoListener(this);
        LocationClientOption option = new LocationClientOption();
        // Address data must be requested or the fix carries no city for the suggestion filter.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and releases the suggestion search before the activity goes away,
        // so neither keeps delivering callbacks to it.
        mLocationClient.stop();
        suggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void getLocationInfo(BDLocation location) {
        // Each fix overwrites city and point, so later requests use the most recent fix.
        city = location.getCity();
        point = new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A request is sent for every edit, including one that leaves the field empty.
        suggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).keyword(s.toString()).location(point));
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        // Both lists are cleared and refilled in step to stay aligned. Each row label joins city,
        // district and key with no separator, so "X" + "Y" + "Z" shows as "XYZ".
        infos.clear();
        places.clear();
        for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
            infos.add(info);
            places.add(info.city + info.district + info.key);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes infos directly because infos and places stay aligned.
        SuggestionResult.SuggestionInfo info = infos.get(position);
        // A suggestion without a point cannot be returned; the user gets a toast and stays on this
        // screen.
        if (info.pt == null) {
            showShort("正在定位，请稍候");
            return;
        }
        Intent data = new Intent();
        // "address" carries city plus district and "addressDetail" the key. The district alone and
        // the point's latitude and longitude (doubles) are sent as well.
        data.putExtra("address", info.city + info.district);
        data.putExtra("district", info.district);
        data.putExtra("addressDetail", info.key);
        data.putExtra("latitude", info.pt.latitude);
        data.putExtra("longitude", info.pt.longitude);
        setResult(1, data);
        APP.finishActivity();
    }
}
