/*
 * Shows the user's part-time history as a list loaded from the server, with pull-to-refresh and
 * tap-to-open details. onCreate binds the views, attaches the adapter and starts the first load,
 * and onRefresh repeats the same load. The orders list is what the adapter is built from and what
 * item clicks index into. getData refills that one list object rather than replacing it.
 */
package com.pelranor.Personal.PersonInfo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Enterprise.Job.CourseAdapter;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.HomePage.OrderDeatilsActivity;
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
 * 兼职历程
 */

public class ParttimeCourseActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.listView7)
    ListView lv;
    CourseAdapter adapter;
    List<OrderHead> orders = new ArrayList<>();
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emptyInfo)
    TextView emptyInfo;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime_course);
        ButterKnife.bind(this);
        // The adapter is built on the orders instance that getData later clears and refills.
        adapter = new CourseAdapter(mContext, orders);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // The first load starts before the refresh listener is attached, so a pull cannot begin
        // until the view setup has finished.
        getData();
        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(R.color.main);
    }

    private void getData() {
        // Token-authenticated post with no body. Both callback paths stop the refresh spinner.
        Okhttp.postWithToken(InterfaceConstants.getAllList, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                swip.setRefreshing(false);
                if (response.isFlag()) {
                    orders.clear();
                    // When flag is true, info is parsed as a JSON list of OrderHead; when false,
                    // the same info is shown as a message instead.
                    orders.addAll(Jackson.Json2List(response.getInfo(), OrderHead.class));
                    // The adapter's count is set from the new size before notifying it, so a
                    // refresh from 5 orders to 2 shows exactly 2 rows.
                    adapter.setCount(orders.size());
                    adapter.notifyDataSetChanged();
                    // With zero orders, the whole swipe container is hidden and the empty panel
                    // shows the text meaning no part-time records yet.
                    if (orders.size() == 0) {
                        swip.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        emptyInfo.setText("暂无兼职记录");
                    } else {
                        empty.setVisibility(View.GONE);
                        swip.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a false flag the list and its visibility are left as they were.
                    Toa.showShort(mContext, response.getInfo());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The MyCallback default error handling runs first, then the spinner is stopped so
                // it does not spin forever.
                super.onError(call, e);
                swip.setRefreshing(false);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes orders directly, so the adapter rows must stay in the same order as the
        // list. The tapped OrderHead is passed to OrderDeatilsActivity through goActivitySer.
        goActivitySer(OrderDeatilsActivity.class, orders.get(position));
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the same full reload as the first load.
        getData();
    }
}
