/*
 * Entry screen. If a login is already stored, it logs into chat and opens the home screen for the
 * user's type without showing any views. Otherwise it shows a phone and password form. verify
 * checks the credentials, saves the returned user records and token, and then starts two things at
 * once: a second form login to the server session (login), which opens the home screen when it
 * answers, and the chat login (logInIM). The chat result never affects navigation.
 */
package com.pelranor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.User;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoPersonal;
import com.pelranor.Entity.UserInfoRecruit;
import com.pelranor.Login.RegisterActivity_EE;
import com.pelranor.Login.RegisterActivity_PE;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.pelranor.Zzzz.Tool.Toa;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 入口：已登录则直接进入对应主页，否则登录（求职者/招聘方）或注册
 */
public class InActivity extends BaseActivity implements View.OnClickListener {
    EditText tel;
    EditText pwd;
    RadioButton employer;
    /**
     * Input captured at tap time; mUserType is "2" when the employer button is checked and "1"
     * otherwise. login() reuses these values after verify.
     */
    String mTel, mPwd, mUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = APP.getLoginUser();
        // Auto-login needs all three: stored user info, a stored login user, and a non-empty token
        // in SP. If any is missing, the form is shown.
        if (APP.getUserInfo() != null && user != null && !TextUtils.isEmpty((String) SP.get(mContext, "token", ""))) {
            //已登录
            logInIM();
            goActivityPar(homeOf(String.valueOf(user.getUserType())));
            APP.finishActivity();
            // Returning here skips setContentView, so none of the form views are bound.
            return;
        }
        setContentView(R.layout.activity_in);
        tel = (EditText) findViewById(R.id.tel);
        pwd = (EditText) findViewById(R.id.pwd);
        employer = (RadioButton) findViewById(R.id.employer);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.registerPE).setOnClickListener(this);
        findViewById(R.id.registerEE).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                mTel = tel.getText().toString().trim();
                mPwd = pwd.getText().toString().trim();
                mUserType = employer.isChecked() ? "2" : "1";
                if (TextUtils.isEmpty(mTel)) Toa.showShort(mContext, "请输入手机号码");
                else if (TextUtils.isEmpty(mPwd)) Toa.showShort(mContext, "请输入密码");
                else verify();
                break;
            case R.id.registerPE:
                startActivity(new Intent(mContext, RegisterActivity_PE.class));
                break;
            case R.id.registerEE:
                //招聘方注册的用户类型
                Intent i = new Intent(mContext, RegisterActivity_EE.class);
                // Tells the registration screen to register a recruiter, user type "2".
                i.putExtra("data1", "2");
                startActivity(i);
                break;
        }
    }

    private Class homeOf(String userType) {
        // Any value other than "2" leads to the job-seeker home.
        return "2".equals(userType) ? com.pelranor.Enterprise.Home.HomeActivity.class
                : com.pelranor.Personal.HomePage.HomeActivity.class;
    }

    private void verify() {
        // The dialog stays up across both requests. It is closed when the first one fails, or when
        // the second one answers either way.
        waitDialog.show();
        final Map<String, String> params = new HashMap<>();
        params.put("username", mTel);
        params.put("password", mPwd);
        params.put("userType", mUserType);
        Okhttp.post(InterfaceConstants.login, params, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    UserInfo userInfo = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                    // Each part is saved on its own. logInIM reads the saved login user back, so
                    // these saves must come before it runs.
                    userInfo.save();
                    User user = userInfo.getUser();
                    user.save();
                    UserInfoRecruit userInfoRecruit = userInfo.getUserInfoRecruit();
                    userInfoRecruit.save();
                    UserInfoPersonal userInfoPersonal = userInfo.getUserInfoPersonal();
                    userInfoPersonal.save();
                    // Storing the token lets the auto-login check pass on the next start.
                    SP.put(mContext, "token", user.getToken());
                    SubAccountBindCard bindCard = new SubAccountBindCard();
                    bindCard.save();
                    // login and logInIM run at the same time; only login's answer moves on to the
                    // home screen.
                    login();
                    logInIM();
                } else {
                    waitDialog.dismiss();
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("j_username", mTel);
        params.put("j_password", mPwd);
        // Server session login with form fields, asking the session to be remembered.
        params.put("_spring_security_remember_me", "true");
        Okhttp.post(InterfaceConstants.j_spring_security_check, params, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws Exception {
                // The body is not parsed, so onResponse gets null and only moves on.
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                waitDialog.dismiss();
                Toa.showShort(mContext, getString(R.string.web_error));
            }

            @Override
            public void onResponse(Object response) {
                waitDialog.dismiss();
                // The home screen is chosen from the typed user type, not from the saved user.
                goActivityPar(homeOf(mUserType));
                APP.finishActivity();
            }
        });
    }

    private void logInIM() {
        User user = APP.getLoginUser();
        // The chat account is the user's dsn, with the password kept in the saved user.
        EMClient.getInstance().login(user.getUserDsn(), user.getPassword(), new EMCallBack() {

            @Override
            public void onSuccess() {
                // Moves to the UI thread before loading the groups and conversations.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 加载所有会话到内存
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        Logger.e("登录聊天服务器成功！");
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // A failure is only logged, and the user stays logged into the app.
                Logger.e("登录聊天服务器失败！");
            }
        });
    }
}
