/*
 * Shows one part-time job passed in as a PartTimeEntity and runs the actions around it. onCreate
 * reads the entity and fills the views and adapter in initData. It then fires three independent
 * loads keyed by the job's dsn: the signed-up count, the leave messages and the collect state.
 * User actions post sign-up and collect or cancel requests, open the message page for a result
 * that triggers a reload, or open the complaint page with the same entity.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.activity.parttimer.message.ComplaintActivity;
import com.pelranor.activity.parttimer.message.LoadMessageActivity;
import com.pelranor.adapter.parttimer.LeaveMessageAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.LeaveMessage;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.TimeUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 兼职详情（从最新兼职列表进入，Bundle 里 "data" 为 PartTimeEntity）：已签约人数、留言、收藏、报名、投诉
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
    /**
     * The same list object is held by mAdapter, and only getMessages fills it.
     */
    private List<LeaveMessage> messages = new ArrayList<LeaveMessage>();
    private LeaveMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time_details);
        ButterKnife.bind(this);
        // The bundle must be present under this key, with the entity under "data"; a missing
        // bundle throws here, and a missing entity throws in initData.
        entity = getIntent().getBundleExtra("com.pelranor_ACTIVITY_PARAM").getParcelable("data");
        // initData must run before the loads, because getMessages refreshes mAdapter and
        // getCollect writes to the checkbox in their callbacks.
        initData();
        getPerson();
        getMessages();
        getCollect();
    }

    private void initData() {
        setTitle("兼 职 详 情");
        // Each pair of views for type, count and salary gets the same value, with count suffixed
        // by 人 and salary by 元.
        mTvType.setText(entity.getJobTypeName());
        mTvType1.setText(entity.getJobTypeName());
        mTvCount.setText(entity.getNum() + "人");
        mTvCount1.setText(entity.getNum() + "人");
        mTvSalary.setText(entity.getPrice() + "元");
        mTvSalary1.setText(entity.getPrice() + "元");
        // The date range shows only the day part of start and end; startTM and endTM below show
        // the clock time from the same two timestamps.
        mTvWorkTime.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getStartDt(), "yyyy-MM-dd") + " 至 "
                + TimeUtil.getFormatTimeFromTimestamp(entity.getEndDt(), "yyyy-MM-dd"));
        mTvContent.setText(entity.getJobDescription());
        mTvInterpriseInfo.setText(entity.getUserName());
        mTvAddre.setText(entity.getJobPlace());
        mTvLink.setText(entity.getJobContacts());
        mTvTel.setText(entity.getJobTel());
        startTM.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getStartDt(), "HH:mm"));
        endTM.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getEndDt(), "HH:mm"));
        mAdapter = new LeaveMessageAdapter(mContext, messages);
        lv.setAdapter(mAdapter);
        // A click listener fires only on user taps, after the box has already toggled, so
        // isChecked is the wanted state. The setChecked calls in getCollect and collect therefore
        // do not post again.
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect(collect.isChecked());
            }
        });
    }

    @OnClick({R.id.actionbar_layout_left, R.id.activity_part_sign_up, R.id.activity_part_leave_message, R.id.activity_part_complaint})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.activity_part_sign_up:
                signUp();
                break;
            case R.id.activity_part_leave_message:
                // Uses request code 1; onActivityResult matches the result by result code alone.
                startActivityForResult(new Intent(mContext, LoadMessageActivity.class).putExtra("jobDsn", entity.getDsn()), 1);
                break;
            case R.id.activity_part_complaint:
                Bundle b = new Bundle();
                b.putParcelable("data", entity);
                IntentUtil.intentActivity(mContext, ComplaintActivity.class, b);
                break;
        }
    }

    // 留言页返回 111：重新取留言
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child returning 111 triggers the reload.
        if (resultCode == 111) {
            getMessages();
        }
    }

    /** 已签约人数 */
    private void getPerson() {
        Map<String, String> map = mDbManager.getMap();
        // Each endpoint takes the dsn under its own key: jobR.jobDsn here and for sign-up,
        // message.jobDsn for messages, and data.dsn for collect.
        map.put("jobR.jobDsn", entity.getDsn());
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.PART_TIME_DETAILS_PERSON, map, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                if (JsonUtil.getBaseEntityList(responseInfo.result).isFlag()) {
                    // count is read as a single value from the same response; on a false flag the
                    // label keeps its layout text.
                    yiQianYue.setText("已签约" + JsonUtil.getSingleValue(responseInfo.result, "count") + "人");
                }
            }
        });
    }

    /** 留言列表 */
    private void getMessages() {
        Map<String, String> map = mDbManager.getMap();
        map.put("message.jobDsn", entity.getDsn());
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SHOW_LEAVE_MESSAGE, map, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity base = JsonUtil.getBaseEntityList(responseInfo.result);
                if (base.isFlag()) {
                    // messages is the list given to the adapter, so it is refilled in place rather
                    // than replaced; a false flag leaves the old list.
                    List<LeaveMessage> list = mGson.fromJson(base.getResult(), new TypeToken<List<LeaveMessage>>() {}.getType());
                    messages.clear();
                    messages.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** 是否已收藏 */
    private void getCollect() {
        Map<String, String> map = mDbManager.getMap();
        map.put("data.dsn", entity.getDsn());
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SEARCH_IS_COLLECT, map, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                // The response flag alone sets the box, with true meaning collected.
                collect.setChecked(JsonUtil.getBaseEntityObject(responseInfo.result).isFlag());
            }
        });
    }

    /** 收藏或取消收藏，不成功时复原 */
    private void collect(final boolean add) {
        Map<String, String> map = mDbManager.getMap();
        map.put("data.dsn", entity.getDsn());
        // add chooses the endpoint, collect on true and cancel on false. This call and signUp pass
        // the context and loading dialog to the callback, while the background loads do not.
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, add ? InterfaceConstants.POST_COLLECT_PARTTIME_WORK : InterfaceConstants.CANCLE_PART_TIME,
                map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity base = JsonUtil.getBaseEntityObject(responseInfo.result);
                // The server message is shown on both outcomes.
                showToast(base.getObj());
                if (!base.isFlag()) {
                    // add is the state after the tap, so !add restores the state before it.
                    collect.setChecked(!add);
                }
            }
        });
    }

    /** 报名 */
    private void signUp() {
        Map<String, String> map = mDbManager.getMap();
        map.put("jobR.jobDsn", entity.getDsn());
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SIGN_UP_PART_TIME, map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                // Only the server message is shown; the page does not change on either outcome.
                showToast(JsonUtil.getBaseEntityObject(responseInfo.result).getObj());
            }
        });
    }
}
