package com.pelranor.activity.parttimer.parttimer;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.utils.TimeUtil;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 兼职详情（从最新兼职列表进入，Bundle 里 "data" 为 PartTimeEntity）
 */
public class PartTimeDetailsActivity extends ActionBarActivity {

    @BindView(R.id.textView28)
    TextView yiQianYue;
    @BindView(R.id.checkBox3)
    CheckBox collect;
    @BindView(R.id.activity_part_time_type)
    TextView mTvType;
    @BindView(R.id.activity_part_time_type1)
    TextView mTvType1;
    @BindView(R.id.activity_part_person_count)
    TextView mTvCount;
    @BindView(R.id.activity_part_person_count1)
    TextView mTvCount1;
    @BindView(R.id.activity_part_salary)
    TextView mTvSalary;
    @BindView(R.id.activity_part_salary1)
    TextView mTvSalary1;
    @BindView(R.id.activity_part_work_time)
    TextView mTvWorkTime;
    @BindView(R.id.activity_part_work_content)
    TextView mTvContent;
    @BindView(R.id.activity_part_interprise_info)
    TextView mTvInterpriseInfo;
    @BindView(R.id.activity_part_addre)
    TextView mTvAddre;
    @BindView(R.id.activity_part_link)
    TextView mTvLink;
    @BindView(R.id.activity_part_tel)
    TextView mTvTel;
    @BindView(R.id.startTM)
    TextView startTM;
    @BindView(R.id.endTM)
    TextView endTM;
    @BindView(R.id.listView2)
    ListView lv;

    private PartTimeEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time_details);
        ButterKnife.bind(this);
        entity = getIntent().getBundleExtra("com.pelranor_ACTIVITY_PARAM").getParcelable("data");
        initData();
    }

    private void initData() {
        setTitle("兼 职 详 情");
        mTvType.setText(entity.getJobTypeName());
        mTvType1.setText(entity.getJobTypeName());
        mTvCount.setText(entity.getNum() + "人");
        mTvCount1.setText(entity.getNum() + "人");
        mTvSalary.setText(entity.getPrice() + "元");
        mTvSalary1.setText(entity.getPrice() + "元");
        mTvWorkTime.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getStartDt(), "yyyy-MM-dd") + " 至 "
                + TimeUtil.getFormatTimeFromTimestamp(entity.getEndDt(), "yyyy-MM-dd"));
        mTvContent.setText(entity.getJobDescription());
        mTvInterpriseInfo.setText(entity.getUserName());
        mTvAddre.setText(entity.getJobPlace());
        mTvLink.setText(entity.getJobContacts());
        mTvTel.setText(entity.getJobTel());
    }

    @OnClick({R.id.actionbar_layout_left})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
}
