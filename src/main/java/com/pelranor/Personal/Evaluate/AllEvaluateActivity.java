/*
 * Loads a publisher's details for the userDsn passed as "data1" and shows them in an expandable
 * list of orders, each with its evaluations as children. Matching orders are appended to the list
 * AllEvaluateExpandableListAdapter was built with, and then the adapter is notified.
 */
package com.pelranor.Personal.Evaluate;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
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

/**
 * 发布者的全部评价：按职位分组，每组是求职者对该职位的评价
 */
public class AllEvaluateActivity extends BaseActivity {
    List<OrderHead> list = new ArrayList<>();
    AllEvaluateExpandableListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evaluate);
        ExpandableListView lv = (ExpandableListView) findViewById(R.id.evaluateList);
        adapter = new AllEvaluateExpandableListAdapter(mContext, list);
        lv.setAdapter(adapter);
        // The extra is read as Serializable and cast, so it must be a String; null is passed
        // through as the userDsn.
        getData((String) getIntent().getSerializableExtra("data1"));
    }

    private void getData(String userDsn) {
        showLoadDialog();
        Map<String, Object> m = new HashMap<>();
        m.put("userDsn", userDsn);
        Okhttp.postSecret(InterfaceConstants.getCompanyDetails, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                dismissLoadDialog();
                if (response.isFlag()) {
                    // On success info1 holds the order list; on failure info carries the message
                    // shown.
                    List<OrderHead> orders = Jackson.Json2List(response.getInfo1(), OrderHead.class);
                    for (OrderHead o : orders) {
                        // Orders with a null or empty child list are skipped, so no group appears
                        // without evaluations.
                        if (o.getList() != null && o.getList().size() > 0) {
                            list.add(o);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, m);
    }
}
