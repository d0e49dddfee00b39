/*
 * Shows one consultation passed in from the list screen and lets the user agree to it or refuse
 * it. initData copies the name, reason and old and new amounts into the views. setData then maps
 * the numeric discuState to a status text and shows the agree and refuse buttons only while the
 * state is 3. A button tap posts the chosen state with the consultation's dsn. On success the
 * local entity is updated, the view is redrawn and an Integer is posted on EventBus so the list
 * screen fetches again.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.ConslutionEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 商谈详情页
 */
public class ConsultationsDetailsActivity extends ActionBarActivity {

    @BindView(R.id.activity_parttime_conslution_person)
    TextView mPerson;
    @BindView(R.id.activity_parttime_conslution_reson)
    TextView mReson;
    @BindView(R.id.activity_parttime_conslution_salary)
    TextView mSalary;
    @BindView(R.id.activity_parttime_conslution_salary_new)
    TextView mSalaryNew;
    @BindView(R.id.activity_parttime_conslution_status)
    TextView mStatus;
    @BindView(R.id.activity_parttime_conslution_oppo)
    Button mOppo;
    @BindView(R.id.activity_parttime_conslution_agree)
    Button mAgree;
    @BindView(R.id.activity_parttime_conslution_bottom)
    View mViewBottom;
    /**
     * Consultation being shown, read from the intent extras; its discuState drives both the status
     * text and the buttons.
     */
    private ConslutionEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime_conslution_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setTitle("磋商详情");
        Bundle b = getIntent().getBundleExtra(
                "com.pelranor_ACTIVITY_PARAM");
        entity = b.getParcelable("data");
        mPerson.setText(entity.getName());
        mReson.setText(entity.getDiscuCausation());
        // Concatenating with an empty string turns the amounts into text before they are set.
        mSalary.setText(entity.getAmt() + "");
        mSalaryNew.setText(entity.getDiscuAmt() + "");
        setData();
    }

    private void setData() {
        // INVISIBLE rather than GONE keeps the bottom area's space in the layout; the buttons can
        // be reached only in state 3.
        mViewBottom.setVisibility(entity.getDiscuState() == 3 ? View.VISIBLE : View.INVISIBLE);
        // States other than 0 to 3 leave the status text unchanged.
        switch (entity.getDiscuState()) {
            case 0:
                mStatus.setText("没有磋商");
                break;
            case 1:
                mStatus.setText("磋商成功");
                break;
            case 2:
                mStatus.setText("磋商失败");
                break;
            case 3:
                mStatus.setText("磋商中");
                break;
        }
    }

    @OnClick({R.id.actionbar_layout_left,
            R.id.activity_parttime_conslution_oppo,
            R.id.activity_parttime_conslution_agree})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.activity_parttime_conslution_oppo:
                // The int passed becomes the new discuState sent to the server: 2 for refuse, 1
                // for agree.
                postData(2);
                break;
            case R.id.activity_parttime_conslution_agree:
                postData(1);
                break;
        }
    }

    /**
     * 同意或拒绝磋商
     *
     * @param type 1同意，2拒绝
     */

    private void postData(final int type) {
        Map<String, String> map = mDbManager.getMap();
        map.put("data.dsn", entity.getDsn());
        map.put("data.discuState", type + "");
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.PHONE_CONSLUTION_AGREE_REFUSE, map,
                new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);

                        if (bse.isFlag()) {
                            // Example: the entity is in state 3, the user taps agree and
                            // postData(1) succeeds. discuState becomes 1, and setData shows the
                            // success text and hides the buttons.
                            if (type == 2) {
                                entity.setDiscuState(2);
                            } else if (type == 1) {
                                entity.setDiscuState(1);
                            }
                            setData();
                            // The value 0 is not read. Any Integer reaches
                            // ConsultationsActivity.onEventMainThread, which reloads the list so
                            // it shows the new state.
                            EventBus.getDefault().post(0);
                        } else {
                            showToast(bse.getObj());
                        }
                    }
                });
    }
}
