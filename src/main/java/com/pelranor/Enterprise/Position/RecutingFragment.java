/*
 * Shows the orders that are currently recruiting as a pull-to-refresh list, reloading it from the
 * server whenever the fragment resumes, becomes visible again or is swiped. getData posts to the
 * recruiting-list endpoint with no parameters and refills the list in place, then notifies the
 * adapter. Tapping a row opens OrderDetailsActivity for that order, and the adapter can call
 * refreshUi to drop a row.
 */
package com.pelranor.Enterprise.Position;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.BaseFragment;
import com.pelranor.Enterprise.Home.OrderDetailsActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecutingFragment extends BaseFragment implements RecutingAdapter.refresh, AdapterView.OnItemClickListener , SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.listView17)
    ListView lv;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emptyInfo)
    TextView emptyInfo;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    RecutingAdapter adapter;
    /**
     * Shared with the adapter, which was built over this same object, so it is cleared and
     * refilled rather than reassigned.
     */
    List<OrderHead> list = new ArrayList<>();
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yibaoming, null);
        ButterKnife.bind(this, view);
        adapter = new RecutingAdapter(mContext, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        adapter.setRefresh(this);
        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(R.color.main);
        return view;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set on attach, so mContext is ready before onCreateView hands it to the adapter.
        mContext = activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, and hiding it triggers nothing.
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData(){
        // The dialog is dismissed in both the success and error callbacks, so each request closes
        // it.
        showDialog();
        Okhttp.postWithToken(InterfaceConstants.getRecruitingList, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                dismissDialog();
                if (response.isFlag()){
                    // Clearing first makes a reload replace the rows rather than append to them,
                    // and an empty result then shows the empty-state view with its message.
                    list.clear();
                    list.addAll( Jackson.Json2List(response.getInfo(),OrderHead.class));
                    adapter.notifyDataSetChanged();
                    if (list.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        emptyInfo.setText("暂无正在招兼职");
                    } else {
                        empty.setVisibility(View.GONE);
                    }
                }else
                    Toa.showShort(mContext,response.getInfo());
                // Stopping the spinner here and in onError ends a swipe refresh whatever the
                // outcome.
                swip.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog();
                swip.setRefreshing(false);
            }
        });
    }
    @Override
    public void refreshUi(int position) {
        // position must be a valid index into list or remove throws, and notifying the adapter
        // makes the row disappear at once.
        list.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i=new Intent(mContext, OrderDetailsActivity.class);
        // The order goes under data1 and the number 3 under data2, so the receiving activity must
        // read these same keys.
        i.putExtra("data1",list.get(position));
        i.putExtra("data2",3);
        mContext.startActivity(i);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
