/*
 * Shows five collapsible order lists, each with its own backing list, adapter, count badge (t1 to
 * t5) and arrow icon (a1 to a5), and fills them from five separate token-authenticated POST
 * requests. Every fetch runs together on resume, when the fragment is shown again, and on
 * swipe-to-refresh. Each response replaces its list's contents and updates its badge. Tapping a
 * row opens ParttimeDetailsActivity for that order's dsn. Rows in lv1 and lv4 can also call back
 * into onclick, which asks for confirmation before opening MyOrderConfirmActivity.
 */
package com.pelranor.Personal.Journey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.HomePage.MyOrderConfirmActivity;
import com.pelranor.Personal.HomePage.ParttimeDetailsActivity;
import com.pelranor.Personal.New_Journey.DaiCuoShangAdapter;
import com.pelranor.Personal.New_Journey.DaiGongZuoAdapter;
import com.pelranor.Personal.New_Journey.DaiPingJiaAdapter;
import com.pelranor.Personal.New_Journey.DaiShouKuanAdapter;
import com.pelranor.Personal.New_Journey.HistoryOrderActivity;
import com.pelranor.Personal.New_Journey.YiBaoMingAdapter;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.NoSlideListView;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the row-button listener for the YiBaoMingAdapter and DaiCuoShangAdapter rows, and as the
 * refresh listener for the swipe layout.
 */
public class JourneyFragment extends android.support.v4.app.Fragment implements YiBaoMingAdapter.YiBaoMingClickListener
,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fields sharing a digit belong together: lvN is the list, tN its count badge and aN its
     * expand arrow. The five fetch methods and the onClick cases rely on that pairing.
     */
    @BindView(R.id.lv1)
    NoSlideListView lv1;
    @BindView(R.id.lv2)
    NoSlideListView lv2;
    @BindView(R.id.lv3)
    NoSlideListView lv3;
    @BindView(R.id.lv4)
    NoSlideListView lv4;
    @BindView(R.id.lv5)
    NoSlideListView lv5;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.a1)
    ImageView a1;
    @BindView(R.id.a2)
    ImageView a2;
    @BindView(R.id.a3)
    ImageView a3;
    @BindView(R.id.a4)
    ImageView a4;
    @BindView(R.id.a5)
    ImageView a5;

    @BindView(R.id.id_swipe_ly)
    SwipeRefreshLayout swip;

    /**
     * Set in onAttach. The adapters, intents, toasts and dialog all use it, so it must be assigned
     * before onCreateView runs.
     */
    Context mContext;
    ViewPager vp;
    /**
     * Lists 1, 2 and 4 hold WorkRequest items, while 3 and 5 hold OrderHead items. The adapters
     * keep these same instances, so the fetches must refill them in place rather than assign new
     * lists.
     */
    List<WorkRequest> list1 = new ArrayList<WorkRequest>();
    List<WorkRequest> list2 = new ArrayList<WorkRequest>();
    List<OrderHead> list3 = new ArrayList<OrderHead>();
    List<WorkRequest> list4 = new ArrayList<WorkRequest>();
    List<OrderHead> list5 = new ArrayList<OrderHead>();
    YiBaoMingAdapter adapter1;
    DaiGongZuoAdapter adapter2;
    DaiShouKuanAdapter adapter3;
    DaiCuoShangAdapter adapter4;
    DaiPingJiaAdapter adapter5;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the layout's own root layout params are not applied against a parent.
        View view = inflater.inflate(R.layout.fragment_new_journey, null);
        ButterKnife.bind(this, view);
        // mContext is already set here, because the fragment is attached before its view is
        // created.
        adapter1 = new YiBaoMingAdapter(mContext, list1);
        adapter2 = new DaiGongZuoAdapter(mContext, list2);
        adapter3 = new DaiShouKuanAdapter(mContext, list3);
        adapter4 = new DaiCuoShangAdapter(mContext, list4);
        adapter5 = new DaiPingJiaAdapter(mContext, list5);
        lv1.setAdapter(adapter1);
        lv2.setAdapter(adapter2);
        lv3.setAdapter(adapter3);
        lv4.setAdapter(adapter4);
        lv5.setAdapter(adapter5);
        // Position i indexes straight into list1, because adapter1 renders that same list. The dsn
        // comes from the WorkRequest's nested OrderHead.
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String dsn = list1.get(i).getOrderHead().getOrderHeadDsn();
                Intent intent = new Intent(mContext, ParttimeDetailsActivity.class);
                intent.putExtra("dsn", dsn);
                intent.putExtra("source", 2);
                mContext.startActivity(intent);
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String dsn = list2.get(i).getOrderHead().getOrderHeadDsn();
                Intent intent = new Intent(mContext, ParttimeDetailsActivity.class);
                intent.putExtra("dsn", dsn);
                intent.putExtra("source", 2);
                mContext.startActivity(intent);
            }
        });
        // list3 holds OrderHead items, so the dsn is read directly with no getOrderHead() step.
        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String dsn = list3.get(i).getOrderHeadDsn();
                Intent intent = new Intent(mContext, ParttimeDetailsActivity.class);
                intent.putExtra("dsn", dsn);
                intent.putExtra("source", 2);
                mContext.startActivity(intent);
            }
        });
        lv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String dsn = list4.get(i).getOrderHead().getOrderHeadDsn();
                Intent intent = new Intent(mContext, ParttimeDetailsActivity.class);
                intent.putExtra("dsn", dsn);
                intent.putExtra("source", 2);
                mContext.startActivity(intent);
            }
        });
        lv5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String dsn = list5.get(i).getOrderHeadDsn();
                Intent intent = new Intent(mContext, ParttimeDetailsActivity.class);
                intent.putExtra("dsn", dsn);
                intent.putExtra("source", 2);
                mContext.startActivity(intent);
            }
        });
        // Only these two adapters route their row action to onclick. The other three rows do
        // nothing beyond item clicks.
        adapter1.setListener(this);
        adapter4.setListener(this);
        swip.setOnRefreshListener(this);
        // Only the first setOnRefreshListener call on the layout matters; this line just tints the
        // spinner.
        swip.setColorSchemeResources(R.color.main);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // Stores the activity before super.onAttach so that mContext is available as early as
        // possible.
        mContext = activity;
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取已报名数据
     */
    private void getSignUpList() {
        // Sends a null body and relies on the token. On success, getInfo() carries a JSON array;
        // otherwise it carries a message.
        Okhttp.postWithToken(InterfaceConstants.getSignUpList, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    // Clear then addAll keeps the list instance that adapter1 holds. An empty
                    // array leaves list1 empty, which hides the badge.
                    list1.clear();
                    list1.addAll(Jackson.Json2List(response.getInfo(), WorkRequest.class));
                    // The badge shows the item count as text. For example, 3 parsed items give
                    // "3", while 0 items hide the badge instead of showing "0".
                    if (list1.size()==0){
                        t1.setVisibility(View.GONE);
                    }else {
                        t1.setVisibility(View.VISIBLE);
                        t1.setText(""+list1.size());
                    }
                    adapter1.notifyDataSetChanged();
                } else {
                    // When the flag is false, the info text is shown to the user as a short toast
                    // and the old list contents stay in place.
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    /**
     * 获取待工作数据
     */
    private void getWaitWorkList() {
        // Works like getSignUpList but fills list2 and badge t2.
        Okhttp.postWithToken(InterfaceConstants.getWaitWorkList, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    list2.clear();
                    list2.addAll(Jackson.Json2List(response.getInfo(), WorkRequest.class));
                    if (list2.size()==0){
                        t2.setVisibility(View.GONE);
                    }else {
                        t2.setVisibility(View.VISIBLE);
                        t2.setText(""+list2.size());
                    }
                    adapter2.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    /**
     * 获取待磋商数据
     */
    private void getWaitCuoShang() {
        // Fills list4 with WorkRequest items from the getWaitManagerListM endpoint.
        Okhttp.postWithToken(InterfaceConstants.getWaitManagerListM, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    list4.clear();
                    list4.addAll(Jackson.Json2List(response.getInfo(), WorkRequest.class));
                    if (list4.size()==0){
                        t4.setVisibility(View.GONE);
                    }else {
                        t4.setVisibility(View.VISIBLE);
                        t4.setText(""+list4.size());
                    }
                    adapter4.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    /**
     * 获取待评价数据
     */
    private void getWaitEvaluateMList(){
        // Parses OrderHead items, not WorkRequest, matching the type adapter5 and the lv5 click
        // handler expect.
        Okhttp.postWithToken(InterfaceConstants.getWaitEvaluateMList, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()){
                    list5.clear();
                    list5.addAll(Jackson.Json2List(response.getInfo(), OrderHead.class));
                    if (list5.size()==0){
                        t5.setVisibility(View.GONE);
                    }else {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText(""+list5.size());
                    }
                    adapter5.notifyDataSetChanged();
                }else {
                    Toa.showShort(mContext,response.getInfo());
                }
            }
        });
    }

    /**
     * 获取待收款数据
     */
    private void getWaitGathering() {
        // Of the five fetches, only this one stops the swipe spinner. The spinner stops when this
        // reply or its error arrives, whatever state the other four requests are in.
        Okhttp.postWithToken(InterfaceConstants.getWaitReceivables, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    list3.clear();
                    list3.addAll(Jackson.Json2List(response.getInfo(), OrderHead.class));
                    if (list3.size()==0){
                        t3.setVisibility(View.GONE);
                    }else {
                        t3.setVisibility(View.VISIBLE);
                        t3.setText(""+list3.size());
                    }
                    adapter3.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
                // Runs after both the success and the failure branch, so a rejected response still
                // ends the refresh.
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
        // The five requests are asynchronous and independent, so their replies can arrive and
        // update the badges in any order.
        super.onResume();
        getSignUpList();
        getWaitWorkList();
        getWaitCuoShang();
        getWaitEvaluateMList();
        getWaitGathering();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a fragment is switched with hide and show, onResume is not called again, so
        // becoming visible triggers the same five fetches here.
        if (!hidden){
            getSignUpList();
            getWaitWorkList();
            getWaitCuoShang();
            getWaitEvaluateMList();
            getWaitGathering();
        }
    }

    /**
     * Handles the five section headers (l1 to l5) and the history entry.
     */
    @OnClick({R.id.l1,R.id.l2,R.id.l3,R.id.l4,R.id.l5,R.id.history})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.l1:
                // Each header toggles its list: a visible list is collapsed with a right arrow,
                // and anything else (GONE) is expanded with a down arrow.
                if (lv1.getVisibility() == View.VISIBLE){
                    lv1.setVisibility(View.GONE);
                    a1.setImageResource(R.drawable.right_blue);
                }else {
                    lv1.setVisibility(View.VISIBLE);
                    a1.setImageResource(R.drawable.down_blue);
                }
                break;
            case R.id.l2:
                if (lv2.getVisibility() == View.VISIBLE){
                    lv2.setVisibility(View.GONE);
                    a2.setImageResource(R.drawable.right_blue);
                }else {
                    lv2.setVisibility(View.VISIBLE);
                    a2.setImageResource(R.drawable.down_blue);
                }
                break;
            case R.id.l3:
                if (lv3.getVisibility() == View.VISIBLE){
                    lv3.setVisibility(View.GONE);
                    a3.setImageResource(R.drawable.right_blue);
                }else {
                    lv3.setVisibility(View.VISIBLE);
                    a3.setImageResource(R.drawable.down_blue);
                }
                break;
            case R.id.l4:
                if (lv4.getVisibility() == View.VISIBLE){
                    lv4.setVisibility(View.GONE);
                    a4.setImageResource(R.drawable.right_blue);
                }else {
                    lv4.setVisibility(View.VISIBLE);
                    a4.setImageResource(R.drawable.down_blue);
                }
                break;
            case R.id.l5:
                if (lv5.getVisibility() == View.VISIBLE){
                    lv5.setVisibility(View.GONE);
                    a5.setImageResource(R.drawable.right_blue);
                }else {
                    lv5.setVisibility(View.VISIBLE);
                    a5.setImageResource(R.drawable.down_blue);
                }
                break;
            case R.id.history:
                // Uses the fragment's own startActivity here, while the row handlers go through
                // mContext.
                startActivity(new Intent(mContext, HistoryOrderActivity.class));
                break;
        }
    }

    @Override
    public void onclick(final WorkRequest workRequest) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("每人每天只能生成三份保单,过期的保险请勿支付。如支付成功，保单尚未生成，请勿重复支付。");
        builder.setPositiveButton("支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(mContext, MyOrderConfirmActivity.class);
                // The WorkRequest goes whole into the intent under "data1", so it has to be
                // Serializable or Parcelable for this putExtra to compile.
                intent.putExtra("data1", workRequest);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onRefresh() {
        getSignUpList();
        getWaitWorkList();
        getWaitCuoShang();
        getWaitEvaluateMList();
        getWaitGathering();
    }
}
