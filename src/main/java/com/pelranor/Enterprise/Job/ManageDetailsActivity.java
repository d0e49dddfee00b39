/*
 * Settlement screen for one order, listing each worker's request under it. The OrderHead comes in
 * the intent, gives the title and the key, and the list is fetched again on every resume. The
 * activity also registers itself as the adapter's checkbox listener.
 */
package com.pelranor.Enterprise.Job;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//结算：订单下每个人的工作，支付工资、旷离、磋商
public class ManageDetailsActivity extends BaseActivity implements ManageDetailsAdapter.CheckBoxLis {
    ListView lv;
    OrderHead orderHead;
    List<WorkRequest> list = new ArrayList<>();
    ManageDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_details);
        // The OrderHead passed as "data1" must be present, because its title and key are read
        // without checks.
        orderHead = (OrderHead) getIntent().getSerializableExtra("data1");
        ((TextView) findViewById(R.id.title)).setText(orderHead.getTitle());
        lv = (ListView) findViewById(R.id.listView);
        adapter = new ManageDetailsAdapter(this, list);
        // Check changes in the rows are reported back to this activity.
        adapter.setCheckBox(this);
        lv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume instead of onCreate refreshes the list each time the screen comes
        // back into view.
        getData();
    }

    public void getData() {
        Map<String, Object> m = new HashMap<>();
        m.put("orderHeadDsn", orderHead.getOrderHeadDsn());
        Okhttp.postSecret(InterfaceConstants.manageJob, new MyCallback() {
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

    @Override
    public void checkedChanged(boolean isChecked, Integer position) {
    }
}
