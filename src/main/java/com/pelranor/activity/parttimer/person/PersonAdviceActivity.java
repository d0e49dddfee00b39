/*
 * Collects free-text feedback from one EditText and posts it to the feedback endpoint. The action
 * bar back button and the submit button both go through onClick. An empty entry is stopped with a
 * toast. Otherwise postAdvice adds the text under data.description to the map from mDbManager and
 * sends it as a POST. The activity closes only when the server's result flag is true; a false flag
 * shows the web error string and leaves the text in place.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.StringUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

public class PersonAdviceActivity extends ActionBarActivity {
    @ViewInject(R.id.activity_person_advice_edt)
    private EditText mEd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_advice);
        initData();
    }
    private void initData() {
        setTitle("意 见 反 馈");
    }
    @OnClick({R.id.actionbar_layout_left,R.id.activity_person_advice_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.activity_person_advice_btn:
                String str=mEd.getText().toString();
                // Nothing is sent for empty input, and the user stays on the screen with the
                // toast.
                if(StringUtil.isEmpty(str)){
                    showToast("投诉内容不能为空");
                }else{
                    postAdvice(str);
                }
                break;
        }
    }

    private void postAdvice(String str) {
        Map<String, String> map = mDbManager.getMap();
        map.put("data.description", str);
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.PHONE_FEED_BACK, map, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                BaseResultEntity entity = JsonUtil.getBaseEntityObject(result);
                // finish() runs only after the success toast, so a rejected submission keeps the
                // typed text on screen for another try.
                if (entity.isFlag()) {
                    showToast("提交成功");
                    finish();
                }else{
                    showToast(R.string.web_error);
                }
            }
        });
    }
}
