/*
 * Lists the workers who applied to one order, taken from the intent, with pull-to-refresh and an
 * empty-state message. onCreate binds the views, then init reads the order, builds a StaffAdapter
 * over the shared list and the order's job dates, and starts the first request. Swiping repeats
 * the same request. Each response replaces the list contents in place, and tapping a worker opens
 * WorkerResumeActivity for that worker's user id.
 */
package com.pelranor.Enterprise.Position;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Enterprise.Job.WorkerResumeActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StaffActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.listView5)
    ListView lv;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emptyInfo)
    TextView emptyInfo;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    StaffAdapter adapter;
    List<WorkRequest> list=new ArrayList<>();
    OrderHead oh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_staff);
        ButterKnife.bind(this);
        init();
        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(R.color.main);
    }

    private void init() {
        // The launching intent must carry an OrderHead under data1, and without it oh is null and
        // the next line throws.
        oh= (OrderHead) getIntent().getSerializableExtra("data1");
        adapter=new StaffAdapter(mContext,list, Arrays.asList(oh.getJobDate()));
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        getStaffList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each WorkRequest must have user info, since its user dsn identifies the worker whose
        // resume is opened.
        goActivitySer(WorkerResumeActivity.class,list.get(position).getUserinfo().getUserDsn());
    }

    private void getStaffList(){
        Map<String,Object> m=new HashMap<>();
        // The body carries only the order's dsn, so the reply is the applicant list for that
        // order.
        m.put("orderHeadDsn",oh.getOrderHeadDsn());
        Okhttp.postSecret(InterfaceConstants.getStaffList, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()){
                    // Contents are replaced rather than appended, because the adapter holds this
                    // same list instance.
                    list.clear();
                    list.addAll(Jackson.Json2List(response.getInfo(),WorkRequest.class));
                    adapter.notifyDataSetChanged();
                    if (list.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        emptyInfo.setText("暂无应聘人员");
                        // Every branch, including onError, stops the refresh spinner so a swipe
                        // never stays stuck.
                        swip.setRefreshing(false);
                    } else {
                        empty.setVisibility(View.GONE);
                        swip.setRefreshing(false);
                    }
                }else {
                    // On a false flag the previous rows stay on screen and the server's info text
                    // is shown.
                    Toa.showShort(mContext,response.getInfo());
                    swip.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                swip.setRefreshing(false);
            }
        },m);
    }

    @Override
    public void onRefresh() {
        getStaffList();
    }
}
