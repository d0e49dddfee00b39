/*
 * Shows a list of OrderHead records loaded from the wait-pay endpoint, lets the user tick rows,
 * and shows their running payment total in a popup at the bottom of the screen. getData fills the
 * shared list, and the WaitPayAdapter displays it. The adapter calls back checkedChanged for each
 * checkbox toggle and refreshUi when a row is removed. Checked rows are stored as positions in
 * list, so every reload or removal first unchecks all rows through the adapter. The popup and its
 * total field are created on the first check and dismissed once uncheck events match check events.
 */
package com.pelranor.Enterprise.Position;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.BaseFragment;
import com.pelranor.Enterprise.Home.PublishPayActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WaitPayFragment extends BaseFragment implements WaitPayAdapter.CheckBoxLis, View.OnClickListener, RecutingAdapter.refresh, AdapterView.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.listView17)
    ListView lv;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emptyInfo)
    TextView emptyInfo;
    @BindView(R.id.swip)
    SwipeRefreshLayout swipeRefreshLayout;
    WaitPayAdapter adapter;
    /**
     * Backing data shared with the adapter; it is changed in place so the adapter's reference
     * stays valid.
     */
    List<OrderHead> list = new ArrayList<>();
    TextView total;
    PopupWindow window;
    boolean popIsShow = false;
    /**
     * Counts of check and uncheck events; when the two counts become equal, the popup is
     * dismissed.
     */
    int trues = 0;
    int falses = 0;
    /**
     * Positions in list of the checked rows, kept in the order they were checked; they are
     * indices, so they stop matching rows whenever list changes.
     */
    List<Integer> itemIds = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yibaoming, null);
        ButterKnife.bind(this, view);
        adapter = new WaitPayAdapter(mContext, list);
        adapter.setCheckBox(this);
        lv.setAdapter(adapter);
        adapter.setRefresh(this);
        lv.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main);
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so mContext is set by the time the adapter is built;
        // it is also used for the popup, toasts and starting activities.
        this.mContext = activity;
    }

    @Override
    public void checkedChanged(boolean isChecked, Integer itemId) {
        if (isChecked) {
            // Only the first check opens the popup; that call also creates total, which every
            // later call writes to.
            if (!popIsShow) {
                showPopWindow();
            }
            popIsShow = true;
            trues++;
            itemIds.add(itemId);
            System.out.println(Jackson.Obj2Json(itemIds));
        } else {
            falses++;
            if (trues == falses) {
                window.dismiss();
                popIsShow = false;
            }
            // itemId is an Integer, so List.remove(Object) removes that value, not the element at
            // that index.
            itemIds.remove(itemId);
            System.out.println(Jackson.Obj2Json(itemIds));
        }

        // The total is rebuilt on each call by adding the payment amounts at the checked
        // positions; for example, rows 0 and 2 paying 10 and 5.5 give 15.5.
        BigDecimal totalPay=new BigDecimal(0);
        for (Integer i:itemIds){
            totalPay=totalPay.add(list.get(i).getPaymentAmount());
        }
        total.setText(""+totalPay);
    }

    public void showPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_wait_pay, null);

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 155, true);
        window.setAnimationStyle(R.style.popupwindow_anim_style);
        window.setFocusable(false);

        window.showAtLocation((View) getActivity().findViewById(R.id.whole), Gravity.BOTTOM, 0, 0);
        CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox5);
        total=(TextView)view.findViewById(R.id.total);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The popup's master checkbox checks or unchecks every row through the adapter.
                adapter.setAllCheckBoxChecked(isChecked);
            }
        });
        TextView confirmPay = (TextView) view.findViewById(R.id.textView28);
        confirmPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView28:

                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reload each time the fragment is shown again, because hide and show in a fragment
        // transaction do not call onResume.
        if(!hidden)getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData(){
        showDialog();
        // No parameters are sent; the list comes back as JSON in the response's info field.
        Okhttp.postWithToken(InterfaceConstants.getWaitPayList, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                dismissDialog();
                if(response.isFlag()){
                    adapter.setAllCheckBoxChecked(false);//列表要重载，已选的位置作废
                    list.clear();
                    // On success info holds a JSON array of OrderHead; on failure it holds the
                    // message shown as a toast.
                    list.addAll(Jackson.Json2List(response.getInfo(),OrderHead.class));
                    adapter.notifyDataSetChanged();
                    if(list.size()==0){
                        empty.setVisibility(View.VISIBLE);
                        emptyInfo.setText("暂无待支付兼职");
                    }else {
                        empty.setVisibility(View.GONE);
                    }
                }else {
                    Toa.showShort(mContext,response.getInfo());
                }
                // The refresh spinner is stopped on both success and error, so a pull-to-refresh
                // does not keep spinning.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog();
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public void refreshUi(int position) {
        adapter.setAllCheckBoxChecked(false);//删掉一行后位置会变，已选的位置作废
        // Called back through the refresh interface with the position of the row to drop from the
        // shared list.
        list.remove(position);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i=new Intent(mContext,PublishPayActivity.class);
        // The tapped OrderHead is passed under the key data1, so OrderHead must be Serializable or
        // Parcelable for this putExtra call to compile.
        i.putExtra("data1",list.get(position));
        mContext.startActivity(i);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
