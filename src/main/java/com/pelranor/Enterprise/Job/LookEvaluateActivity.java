/*
 * Shows the evaluations on one order. The OrderHead passed as serializable extra "data1" supplies
 * the title and the list given to LookEvaluateAdapter. Callers must supply that extra, since it is
 * read without a null check.
 */
package com.pelranor.Enterprise.Job;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.pelranor.Entity.OrderHead;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

//查看评价：兼职者对本单的评价
public class LookEvaluateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_evaluate);
        OrderHead head = (OrderHead) getIntent().getSerializableExtra("data1");
        ((TextView) findViewById(R.id.title)).setText(head.getTitle());
        ((ListView) findViewById(R.id.listView)).setAdapter(new LookEvaluateAdapter(mContext, head.getList()));
    }
}
