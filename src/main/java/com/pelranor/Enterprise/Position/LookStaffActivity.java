/*
 * Lists the applicants for one order. The order head arrives in the intent as "data1", and its id
 * is posted to the staff list endpoint. The reply is filtered into the list the adapter shows.
 * Pulling to refresh repeats the same request, and tapping a row opens that applicant's resume.
 * The list is changed in place and the adapter notified, because the adapter was built on this
 * same list object.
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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LookStaffActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.listView5)
    ListView lv;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emptyInfo)
    TextView emptyInfo;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * Backing data shared with the adapter; the click handler indexes into it, so row positions
     * match what is shown.
     */
    List<WorkRequest> list = new ArrayList<>();
    LookStaffAdapter adapter;

    OrderHead oh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_staff);
        ButterKnife.bind(this);

        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(R.color.main);

        init();
    }

    private void init(){
        // This must run before getStaffList, which reads the order head id from it.
        oh = (OrderHead)getIntent().getSerializableExtra("data1");

        adapter = new LookStaffAdapter(mContext,list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        getStaffList();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped applicant's user dsn to WorkerResumeActivity through the BaseActivity
        // helper.
        goActivitySer(WorkerResumeActivity.class,list.get(position).getUserinfo().getUserDsn());

    }

    private void getStaffList(){
        Map<String,Object> m = new HashMap<>();
        m.put("orderHeadDsn",oh.getOrderHeadDsn());

        Okhttp.postSecret(InterfaceConstants.getStaffList, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // The spinner is stopped on every reply, whether or not its flag is set.
                swip.setRefreshing(false);
                if(response.isFlag()){
                    // The old rows are cleared only after a successful reply, so a refresh the
                    // server rejects leaves the old list showing.
                    list.clear();
                    List<WorkRequest> requests = Jackson.Json2List(response.getInfo(),WorkRequest.class);
                    for(WorkRequest w:requests){
                        Logger.json(Jackson.Obj2Json(w));
                        // Only requests whose opt C flag equals 1 are kept. For example, five
                        // requests flagged 1, 0, 1, 2, 1 give three rows.
                        if(w.getOptCFlag()==1){
                            list.add(w);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The empty panel also appears when the server returned requests but the
                    // filter removed all of them.
                    if(list.size()==0) {
                        empty.setVisibility(View.VISIBLE);
                        emptyInfo.setText("暂无应聘人员");
                    }else{
                        empty.setVisibility(View.GONE);
                    }
                }else{
                    // When the flag is false, the info field holds a message, and it is shown as a
                    // toast.
                    Toa.showShort(mContext,response.getInfo());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // The base callback handles the error first, then the spinner is stopped so a
                // failed pull still ends.
                swip.setRefreshing(false);
            }
        },m);
    }

    @Override
    public void onRefresh() {
        // A refresh reuses the order head read in init.
        getStaffList();
    }
}
