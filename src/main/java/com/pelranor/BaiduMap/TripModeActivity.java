/*
 * Finds a route from the user's current location to the location of a work they have picked, by
 * bus, car or on foot. The location client reports fixes through myListener to getLocationInfo,
 * which keeps only the latest point in start. getWorks fills the spinner from the server. A click
 * on a mode button checks that a fix and a work with coordinates exist, then runs the search. Bus
 * results fill the route list, and tapping a route fills the step list. Car and walking results go
 * straight to the step list, using only the first line found.
 */
package com.pelranor.BaiduMap;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

//出行路线：从当前位置到当前工作地点，公交/驾车/步行
public class TripModeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        MyLocationListener.getLocationInfoListener {
    Spinner workSp;
    ListView routeLv;
    ListView stepLv;
    /**
     * works and workNames are built in the same order, so the spinner position read in onClick
     * indexes works directly.
     */
    List<OrderHead> works = new ArrayList<>();
    List<String> workNames = new ArrayList<>();
    ArrayAdapter<String> workAdapter;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Bus lines shown one per row in routeLv; tapping a row copies that line's steps into steps.
     */
    List<TransitRouteLine> routes = new ArrayList<>();
    /**
     * Steps shown in stepLv, taken either from a tapped bus line or from the first car or walking
     * line.
     */
    List<TransitRouteLine.TransitStep> steps = new ArrayList<>();
    RouteAdapter routeAdapter;
    RouteDetailsAdapter stepAdapter;
    RoutePlanSearch routePlanSearch = RoutePlanSearch.newInstance();
    /**
     * Null until the first location callback, and onClick refuses to search until then.
     */
    LatLng start;//起点：定位

    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_mode);
        workSp = (Spinner) findViewById(R.id.trip_work);
        routeLv = (ListView) findViewById(R.id.trip_route_list);
        stepLv = (ListView) findViewById(R.id.trip_step_list);
        findViewById(R.id.trip_transit).setOnClickListener(this);
        findViewById(R.id.trip_driving).setOnClickListener(this);
        findViewById(R.id.trip_walking).setOnClickListener(this);
        workAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, workNames);
        workAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workSp.setAdapter(workAdapter);
        routeAdapter = new RouteAdapter(mContext, routes);
        routeLv.setAdapter(routeAdapter);
        routeLv.setOnItemClickListener(this);
        stepAdapter = new RouteDetailsAdapter(mContext, steps);
        stepLv.setAdapter(stepAdapter);
        mLocationClient = new LocationClient(getApplicationContext());
        // The fix is passed from the client to myListener, and from myListener to
        // this.getLocationInfo.
        mLocationClient.registerLocationListener(myListener);
        myListener.setGetLocationInfoListener(this);
        mLocationClient.setLocOption(new LocationClientOption());
        mLocationClient.start();
        getWorks();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and frees the route search before the activity goes away.
        mLocationClient.stop();
        routePlanSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void getLocationInfo(BDLocation location) {
        // Each fix overwrites start, so a search always uses the most recent position.
        start = new LatLng(location.getLatitude(), location.getLongitude());
    }

    //当前工作
    private void getWorks() {
        Okhttp.postWithToken(InterfaceConstants.findWorkByUserDsn, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    works.clear();
                    works.addAll(Jackson.Json2List(response.getInfo(), OrderHead.class));
                    workNames.clear();
                    for (OrderHead work : works) {
                        //同一工作可有多个工作日
                        workNames.add(work.getOrderDt() == null ? work.getTitle() : work.getTitle() + " " + format.format(work.getOrderDt()));
                    }
                    workAdapter.notifyDataSetChanged();
                    // Goes back to the first work after each reload so the selection stays inside
                    // the new list.
                    workSp.setSelection(0);
                } else {
                    showShort(response.getInfo());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (start == null) {
            showShort("正在定位，请稍候");
            return;
        }
        // Without works there is no spinner position to look up, so the search stops here.
        if (works.isEmpty()) {
            showShort("暂无进行中的工作");
            return;
        }
        OrderHead work = works.get(workSp.getSelectedItemPosition());
        if (TextUtils.isEmpty(work.getMapLatitude()) || TextUtils.isEmpty(work.getMapLongitude())) {
            showShort("该工作没有地点坐标");
            return;
        }
        LatLng end = new LatLng(Double.parseDouble(work.getMapLatitude()), Double.parseDouble(work.getMapLongitude()));
        // Both lists are cleared whatever the mode, so no result from the previous mode stays on
        // screen. For example, going from bus to walking empties the route list and shows only the
        // walking steps.
        routes.clear();
        steps.clear();
        switch (view.getId()) {
            case R.id.trip_transit://公交：列出线路，点击看步骤
                routes.addAll(routePlanSearch.transitSearch(start, end));
                break;
            case R.id.trip_driving:
                steps.addAll(firstSteps(routePlanSearch.drivingSearch(start, end)));
                break;
            case R.id.trip_walking:
                steps.addAll(firstSteps(routePlanSearch.walkingSearch(start, end)));
                break;
        }
        // Both adapters are notified because either list may have changed.
        routeAdapter.notifyDataSetChanged();
        stepAdapter.notifyDataSetChanged();
    }

    //第一条路线的步骤，没有找到路线时为空
    private static List<TransitRouteLine.TransitStep> firstSteps(List<TransitRouteLine> lines) {
        // An empty result gives a new empty list; otherwise only the first line's steps are used
        // and any further lines are ignored.
        return lines.isEmpty() ? new ArrayList<TransitRouteLine.TransitStep>() : lines.get(0).getAllStep();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        steps.clear();
        // The position indexes routes directly because routeAdapter is built on that list.
        steps.addAll(routes.get(position).getAllStep());
        stepAdapter.notifyDataSetChanged();
    }
}
