/*
 * Shows the negotiation requests for one order item: the worker, their wage, the amount asked, the
 * reason and the state. onCreate reads the item key from the intent and loads once. The server
 * list replaces the shared list, and CuoShangAdapter renders it.
 */
package com.pelranor.Enterprise.Job;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.Work;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyAdapter;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//查看磋商：订单的磋商（兼职者、工资、磋商金额、理由、状态）
public class LookCuoShangActivity extends BaseActivity {
    ListView lv;
    /**
     * Order item key taken from extra "data1" and sent as orderItemDsn.
     */
    String dsn;
    List<WorkRequest> list = new ArrayList<>();
    CuoShangAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_cuoshang);
        ((TextView) findViewById(R.id.title)).setText("磋商详情");
        dsn = (String) getIntent().getSerializableExtra("data1");
        lv = (ListView) findViewById(R.id.listView);
        adapter = new CuoShangAdapter(mContext, list);
        lv.setAdapter(adapter);
        getData();
    }

    private void getData() {
        Map<String, Object> m = new HashMap<>();
        m.put("orderItemDsn", dsn);
        // postSecret takes the callback first and the parameter map last.
        Okhttp.postSecret(InterfaceConstants.getWaitNegotiated, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    // Clearing first makes each reply replace the list instead of adding to it.
                    list.clear();
                    list.addAll(Jackson.Json2List(response.getInfo(), WorkRequest.class));
                    adapter.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, m);
    }

    static class CuoShangAdapter extends MyAdapter {
        CuoShangAdapter(Context context, List<WorkRequest> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused, and each bind rewrites every text, so a reused row shows
            // nothing from an earlier worker.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listview_look_cuoshang, null);
            }
            WorkRequest workRequest = (WorkRequest) list.get(position);
            // The amount asked, the reason and the state come from the nested Work; the wage comes
            // from the WorkRequest itself.
            Work work = workRequest.getWork();
            ((TextView) convertView.findViewById(R.id.name)).setText(workRequest.getUserinfo().getName());
            ((TextView) convertView.findViewById(R.id.price)).setText("工资：" + workRequest.getPrice() + "元");
            ((TextView) convertView.findViewById(R.id.csPrice)).setText("磋商金额：" + work.getNum() + "元");
            ((TextView) convertView.findViewById(R.id.reason)).setText("磋商理由：" + work.getCau());
            TextView state = (TextView) convertView.findViewById(R.id.state);
            // State 2 shows success and 3 shows failure. Any other value shows "in negotiation".
            if (work.getDiscuState() == 2) {
                state.setText("磋商成功");
            } else if (work.getDiscuState() == 3) {
                state.setText("磋商失败");
            } else {
                state.setText("磋商中");
            }
            return super.getView(position, convertView, parent);
        }
    }
}
