/*
 * Lets a signed-in user change their password: the three bound input fields are read when the
 * submit button is clicked, checked locally, and only if all checks pass are the old and new
 * passwords sent as MD5 hashes to the server. The reply's flag picks which toast the user sees.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.MD5;
import com.pelranor.view.DeleteEditText;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

public class PersonChangePWDActivity extends ActionBarActivity {
    /**
     * The three inputs are the current password, the new password and its repeat; ButterKnife
     * fills them in onCreate before initData runs.
     */
    @BindView(R.id.activity_person_change_pwd_edt_old) DeleteEditText mEdtOld;
    @BindView(R.id.activity_person_change_pwd_edt_new) DeleteEditText mEdtNew;
    @BindView(R.id.activity_person_change_pwd_edt_new_agin) DeleteEditText mEdtNewAgin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setTitle("修 改 密 码");
    }

    @OnClick({R.id.actionbar_layout_left, R.id.activity_person_change_pwd_btn})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.activity_person_change_pwd_btn:
                changePwd();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown; values are
     * trimmed first, so an all-space entry counts as empty.
     */
    private void changePwd() {
        String oldStr = mEdtOld.getText().toString().trim();
        String newStr = mEdtNew.getText().toString().trim();
        String ageinStr = mEdtNewAgin.getText().toString().trim();

        if("".equals(oldStr)) {
            showToast("旧密码不能为空");
        } else if("".equals(newStr)) {
            showToast("新密码不能为空");

        } else if(!newStr.equals(ageinStr)) {
            showToast("两次输入的密码不一致");

        } else {
            // The base map from mDbManager is extended with the user's dsn and both passwords; the
            // old password is hashed the same way as the new one.
            Map<String,String> map=mDbManager.getMap();
            map.put("data.dsn",mDbManager.getUser().getDsn());
            map.put("data.pwd", MD5.getMD5Str(oldStr));
            map.put("data.newPwd", MD5.getMD5Str(newStr));

            HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.UPDATA_PWD, map, new HttpRequestCallBack<String>(mContext,mLoadingDialog) {
                @Override
                public void onSuccessed(ResponseInfo<String> responseInfo) {
                    String str = responseInfo.result;
                    BaseResultEntity bre = JsonUtil.getBaseEntity(str);
                    // A false flag is reported as a wrong password whatever the server's actual
                    // reason.
                    if(bre.isFlag()) {
                        showToast("修改成功");
                    } else {
                        showToast("密码错误");
                    }
                }
            });
        }
    }
}
