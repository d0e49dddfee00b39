/*
 * Shows the orders waiting for negotiation. getData posts to getWaitManagerList with the token
 * and, on success, replaces the contents of list, which the adapter shares, then shows or hides
 * the empty view. Data loads on every resume, each time the fragment becomes visible again, and on
 * swipe-to-refresh. A tap opens OrderDetailsActivity with the tapped order.
 */
package com.pelranor.Enterprise.Job;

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

public class WaitCuoShangFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.listView17)
    ListView lv;
    /**
     * This is the same list instance the adapter was built with; it is emptied and refilled in
     * place, never replaced, so notifyDataSetChanged is enough to redraw.
     */
    List<OrderHead> list = new ArrayList<>();
    WaitCuoShangAdapter adapter;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emptyInfo)
    TextView emptyInfo;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No data is loaded here; the first load comes from onResume.
        View view = inflater.inflate(R.layout.fragment_yibaoming, null);
        ButterKnife.bind(this, view);

        adapter = new WaitCuoShangAdapter(mContext, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(R.color.main);

        return view;
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        // Stores the host activity as mContext, which onCreateView later uses to build the
        // adapter.
        mContext = activity;
    }

    private void getData(){
        Okhttp.postWithToken(InterfaceConstants.getWaitManagerList, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // On a false flag the old rows stay and the server's info text is shown as a
                // toast; the refresh spinner is stopped in both cases and on a network error.
                if (response.isFlag()){
                    list.clear();
                    list.addAll(Jackson.Json2List(response.getInfo(), OrderHead.class));
                    adapter.notifyDataSetChanged();
                    if (list.size() == 0){
                        empty.setVisibility(View.VISIBLE);
                        emptyInfo.setText("暂无待磋商兼职");
                    }else {
                        empty.setVisibility(View.GONE);
                    }
                }else {
                    Toa.showShort(mContext,response.getInfo());
                }
                swip.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                swip.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            getData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtra("data1",list.get(i));
        // data2 is 6 for this list, while WaitEvaluateFragment sends 7.
        intent.putExtra("data2",6);
        mContext.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
