/*
 * Lets a part-timer rate one enterprise. The entity to rate arrives in the launching intent, and
 * the radio group keeps the score string current as the user picks a button. The submit button
 * posts that score, the typed remark and the entity's dsn. A success flag returns RESULT_OK with
 * an "ok" extra of 1 and closes the screen; any other reply only shows the server's message.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.EvaluationEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

/**
 * 兼职生对企业评价
 */
public class EvaluationEnterpriseSingleActivity extends ActionBarActivity
        implements RadioGroup.OnCheckedChangeListener {

    /**
     * Set once in initData from the intent; postEvaluation reads its dsn, so it must be present
     * before submit.
     */
    private EvaluationEntity entity;
    @ViewInject(R.id.activity_parttime_single_evaluation_enterprise_edt)
    private EditText mEdt;
    @ViewInject(R.id.dialog_breakage_radiogroup)
    private RadioGroup mGp;
    /**
     * Starts at "4", the value the first radio button maps to, so submitting without touching the
     * group sends the top score.
     */
    String score = "4";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime_single_evaluation_enterprise);
        // initData registers the listener on mGp, a view of the layout set just above, so it has
        // to come after setContentView.
        initData();
    }

    private void initData(){
        setTitle("评 价 企 业");
        // The launching intent must carry a bundle under this key holding a parcelable "data";
        // without that bundle, getParcelable is called on null and onCreate fails.
        entity = getIntent().getBundleExtra("com.pelranor_ACTIVITY_PARAM").getParcelable("data");
        mGp.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.actionbar_layout_left, R.id.activity_parttime_single_evaluation_enterprise_btn})
    private void onClick(View view){
        switch (view.getId()) {
            case R.id.activity_parttime_single_evaluation_enterprise_btn:
                postEvaluation();
                break;
            case R.id.actionbar_layout_left:
                finish();
                break;
        }

    }

    private void postEvaluation(){
        // The remark is sent exactly as typed; an empty field is not blocked here.
        String content = mEdt.getText().toString();
        Map<String, String> map = mDbManager.getMap();
        map.put("jobW.dsn", entity.getDsn());
        map.put("jobW.assessM", content);//评语
        map.put("jobW.assessMNo",score);
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.EVALUATION_SINGLE, map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                if(bse.isFlag()){
                    showToast("评价成功");
                    Intent i=new Intent();
                    i.putExtra("ok",1);
                    // The caller checks that extra "ok" equals 1 to know it should reload its
                    // lists.
                    setResult(RESULT_OK, i);
                    finish();
                }else{
                    // On a false flag the obj field is shown as the error message, and the screen
                    // stays open for another try.
                    showToast(bse.getObj());
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the buttons from top to bottom onto 4 down to 0, so checking radiobutton3 sets "2";
        // an id outside these five keeps the previous score.
        switch(checkedId){
            case R.id.dialog_breakage_radiobutton1:
                score = "4";
                break;
            case R.id.dialog_breakage_radiobutton2:
                score = "3";
                break;
            case R.id.dialog_breakage_radiobutton3:
                score = "2";
                break;
            case R.id.dialog_breakage_radiobutton4:
                score = "1";
                break;
            case R.id.dialog_breakage_radiobutton5:
                score = "0";
                break;
        }
    }
}
