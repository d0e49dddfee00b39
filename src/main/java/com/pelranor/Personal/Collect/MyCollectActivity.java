/*
 * Shows the user's follow list from the server in a pull-to-refresh list, with an empty-state
 * panel when the server returns no entries. onCreate binds the views, then init wires the adapter
 * to a shared list, and then the first fetch starts. Pull-to-refresh and the adapter's
 * cancel-follow callback both rerun the same fetch, which refills that shared list in place.
 * Tapping a row opens CompanyDetailsActivity with that entry's getUserDsn value.
 */
package com.pelranor.Personal.Collect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.HomePage.CompanyDetailsActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的关注
 */
public class MyCollectActivity extends BaseActivity implements AdapterView.OnItemClickListener,MyCollectAdapter.CancelListener,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.listView6)
    ListView lv;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emptyInfo)
    TextView emptyInfo;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    MyCollectAdapter adapter;

    /**
     * The adapter holds this same instance, so the fetch clears and refills it rather than
     * assigning a new list.
     */
    List<UserInfo> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Binding must come before init, because init uses lv, which stays null until bound.
        ButterKnife.bind(this);
        init();
        getMyFollowList();
        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(R.color.main);
    }

    private void init() {
        list = new ArrayList<>();
        adapter = new MyCollectAdapter(mContext,list);
        lv.setAdapter(adapter);
        adapter.setCancelListener(this);
        lv.setOnItemClickListener(this);
    }

    //--------------------------------------------------网络请求---------------------------------------------------------------------

    private void getMyFollowList(){
        Okhttp.postSecret(InterfaceConstants.getMyRelation, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    // Clearing and then calling addAll keeps the adapter's reference valid. If the
                    // server returns nothing, the list stays empty and the branch below shows the
                    // empty panel.
                    list.clear();
                    list.addAll(Jackson.Json2List(response.getInfo(),UserInfo.class));
                    adapter.notifyDataSetChanged();

                    //空提醒显示
                    if (list.size() == 0) {
                        swip.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        emptyInfo.setText("暂无关注信息");
                    }else{
                        empty.setVisibility(View.GONE);
                        swip.setVisibility(View.VISIBLE);
                    }
                }else {
                    // When the flag is false, getInfo holds a message to show rather than JSON.
                    Toa.showShort(mContext, response.getInfo());
                }
                // This stops the spinner whether the flag was true or false.
                swip.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A failed request also stops the spinner, so a pull-to-refresh never stays stuck
                // spinning.
                swip.setRefreshing(false);
            }
        });
    }

    //-------------------------------------------------点击事件---------------------------------------------------------------------

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list directly, because no header rows are added to lv here.
        goActivitySer(CompanyDetailsActivity.class,list.get(position).getUserDsn());

    }

    @Override
    public void cancelFollow() {
        // After a cancel, the whole list is reloaded from the server rather than one row being
        // removed locally.
        getMyFollowList();
    }

    @Override
    public void onRefresh() {
        getMyFollowList();
    }
}
