/*
 * Base for the journey pages. Each subclass names an endpoint, the type of the list elements and
 * an adapter. The list is fetched with the token each time the page resumes and on
 * pull-to-refresh, and it replaces the shared list. An empty-state view is shown when nothing
 * comes back. Tapping a row opens job details for its order head.
 */
package com.pelranor.Personal.New_Journey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelranor.BaseFragment;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.Personal.HomePage.ParttimeDetailsActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*行程的一页：从接口加载列表，点击一行打开兼职详情（source 2）*/
abstract class JourneyListFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Untyped list of type() elements, filled by getData and read by onItemClick.
     */
    List list = new ArrayList();
    BaseAdapter adapter;
    LinearLayout empty;
    TextView emptyInfo;
    SwipeRefreshLayout swip;

    /**
     * Endpoint posted with the token and no parameters.
     */
    abstract String url();

    //列表元素：WorkRequest 或 OrderHead
    abstract Class type();

    /**
     * Called once per onCreateView. It must render list, since getData only refills list and
     * notifies the adapter.
     */
    abstract BaseAdapter adapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yibaoming, null);
        ListView lv = (ListView) view.findViewById(R.id.listView17);
        empty = (LinearLayout) view.findViewById(R.id.empty);
        emptyInfo = (TextView) view.findViewById(R.id.emptyInfo);
        swip = (SwipeRefreshLayout) view.findViewById(R.id.swip);
        adapter = adapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(R.color.main);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the page comes back into view, as well as on pull-to-refresh.
        getData();
    }

    private void getData() {
        Okhttp.postWithToken(url(), null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    list.clear();
                    list.addAll(Jackson.Json2List(response.getInfo(), type()));
                    adapter.notifyDataSetChanged();
                    // The empty view is updated only after a successful load; a reply flagged as
                    // failed keeps the previous list and empty state.
                    if (list.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        emptyInfo.setText("暂无信息");
                    } else {
                        empty.setVisibility(View.GONE);
                    }
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
                // The refresh spinner is stopped on every path, whether the reply succeeds, fails
                // or errors.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = list.get(position);
        // A WorkRequest row gives its order head, and an OrderHead row is used as it is. Any other
        // element type fails the cast.
        OrderHead oh = o instanceof WorkRequest ? ((WorkRequest) o).getOrderHead() : (OrderHead) o;
        Intent intent = new Intent(mContext, ParttimeDetailsActivity.class);
        intent.putExtra("dsn", oh.getOrderHeadDsn());
        // Every row of every subclass passes the same source value, 2.
        intent.putExtra("source", 2);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
