/*
 * Drives a registration screen with a fixed user type. The entered phone number is sent to request
 * a verification code, and the code and password are then submitted to register. When registration
 * succeeds, a login request runs and its returned user data is saved locally. A form login and a
 * chat-service login then start together, and only the form login's callback closes the wait
 * dialog and opens the home screen. The three input values are cached in fields so every request
 * in the chain uses the same phone and password.
 */
package com.pelranor.Login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.User;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoPersonal;
import com.pelranor.Entity.UserInfoRecruit;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.HomePage.HomeActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.GetFocusListener;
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

public class RegisterActivity_PE extends BaseActivity {
    @BindView(R.id.whole)
    LinearLayout whole;
    @BindView(R.id.textView24)
    TextView send_verify;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.verify)
    EditText verify;
    @BindView(R.id.pwd)
    EditText pwd;
    GetFocusListener getFocusListener;
    /**
     * Countdown seconds for the code button; restored to 60 once a countdown finishes.
     */
    int count = 60;
    Handler h = new Handler();
    /**
     * Each run shows the count and decrements it, reposting itself a second later. With count at
     * 60, labels go from 60s down to 0s. When count reaches -1 the button gets its normal
     * background and resend text back and becomes clickable again.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            send_verify.setText(count + "s");
            count--;
            if (count == -1) {
                send_verify.setBackgroundResource(R.drawable.button_biankuang_main);
                send_verify.setText("重新获取");
                send_verify.setClickable(true);
                count = 60;
            } else h.postDelayed(run, 1000);
        }
    };
    /**
     * Shared by the whole request chain; mTel is set only by getVerify.
     */
    String mTel, mVerify, mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the screen that takes its user type from an intent extra, this one uses its own
        // layout and reads no extras.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        getFocusListener = new GetFocusListener(whole);
        whole.setOnTouchListener(getFocusListener);
    }

    @OnClick({R.id.textView24, R.id.register})
    public void click(View v) {
        // The clicked view's id selects the step; both buttons route here.
        switch (v.getId()) {
            case R.id.textView24://获取验证码
                getVerify();
                break;
            case R.id.register:
                register();
                break;
        }
    }

    private void register() {
        // Only the code and password are read here; the phone number sent below is the one
        // captured when the code was requested.
        mVerify = verify.getText().toString().trim();
        mPwd = pwd.getText().toString().trim();
        // Requires a non-empty code and a password of at least 6 characters after trimming. For
        // example, "12345" is rejected and "123456" passes.
        if (TextUtils.isEmpty(mVerify)) Toa.showShort(mContext, "请输入验证码");
        else if (TextUtils.getTrimmedLength(mPwd) < 6)
            Toa.showShort(mContext, "密码不能少于6位");
        else {
            //注册
            Map<String, String> params = new HashMap<>();
            params.put("username", mTel);
            params.put("password", mPwd);
            params.put("tel", mTel);
            // Registration always sends userType "0" from this screen.
            params.put("userType", "0");
            params.put("verifyCode", mVerify);
            // Shown before the request and dismissed as soon as the callback runs, whatever the
            // outcome.
            waitDialog.show();
            Okhttp.post(InterfaceConstants.register, params, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    waitDialog.dismiss();
                    if (response.isFlag()) {
                        Toa.showShort(mContext, response.getInfo());
                        // After a tracked activity is closed through APP, the same credentials go
                        // straight into the login step.
                        APP.finishActivity();
                        verify();
                    } else Toa.showShort(mContext, response.getInfo());
                }
            });
        }
    }

    /**
     * On a successful login the returned user data is saved. login and logInIM then start without
     * waiting for each other, and the wait dialog stays up until login's callback dismisses it.
     */
    private void verify() {
        waitDialog.show();
        final Map<String, String> params = new HashMap<>();
        params.put("username", mTel);
        params.put("password", mPwd);
        // The login step sends userType "1", not the "0" used when registering.
        params.put("userType", "1");
        Okhttp.post(InterfaceConstants.login, params, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    // The response's info field holds the user JSON, and its user, recruit and
                    // personal parts are each saved separately.
                    UserInfo userInfo = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                    userInfo.save();
                    User user = userInfo.getUser();
                    user.save();
                    UserInfoRecruit userInfoRecruit = userInfo.getUserInfoRecruit();
                    userInfoRecruit.save();
                    UserInfoPersonal userInfoPersonal = userInfo.getUserInfoPersonal();
                    userInfoPersonal.save();
                    // Keeps the token returned by this login in shared storage under "token".
                    SP.put(mContext, "token", user.getToken());
                    // A blank bind-card record is saved alongside the user data.
                    SubAccountBindCard bindCard = new SubAccountBindCard();
                    bindCard.save();
                    login();
                    logInIM();
                } else {
                    waitDialog.dismiss();
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    /**
     * Submits the phone and password as form fields with remember-me set to true. Only whether the
     * call succeeds or fails matters.
     */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("j_username", mTel);
        params.put("j_password", mPwd);
        params.put("_spring_security_remember_me", "true");
        Okhttp.post(InterfaceConstants.j_spring_security_check, params, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws Exception {
                // The body is discarded, and onResponse gets null.
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Network failure dismisses the dialog and shows a generic error message.
                waitDialog.dismiss();
                Toa.showShort(mContext, getString(R.string.web_error));
            }

            @Override
            public void onResponse(Object response) {
                waitDialog.dismiss();
                // Opens the home page, then closes two activities tracked by APP.
                goActivityPar(HomeActivity.class);
                APP.finishActivity();
                APP.finishActivity();
            }
        });
    }

    private void logInIM() {
        // The chat login uses the credentials of APP's current user rather than the form values.
        User user = APP.getLoginUser();
        EMClient.getInstance().login(user.getUserDsn(), user.getPassword(), new EMCallBack() {

            @Override
            public void onSuccess() {
                // Loading runs on the UI thread via runOnUiThread. Neither success nor failure
                // reaches the user; both are only logged.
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
                // The error code and message are not used; only a fixed line is logged.
                Logger.e("登录聊天服务器失败！");
            }
        });
    }

    /**
     * Called only from the code button; this is the one place the phone number is captured.
     */
    private void getVerify() {
        mTel = tel.getText().toString().trim();
        // Rejects an empty phone number or one shorter than 11 characters after trimming, so
        // "12345" fails and any 11 or more characters pass.
        if (TextUtils.isEmpty(mTel)) Toa.showShort(mContext, "请输入手机号码");
        else if (TextUtils.getTrimmedLength(mTel) < 11)
            Toa.showShort(mContext, "手机号码格式不正确");
        else {
            // The button is disabled and the countdown started before the request goes out, so a
            // failed request still leaves it locked for the countdown.
            send_verify.setBackgroundResource(R.drawable.button_biankuang_gray);
            send_verify.setClickable(false);
            h.post(run);
            //获取验证码
            Map<String, String> params = new HashMap<>();
            params.put("tel", mTel);
            // The SMS type is sent as a fixed string with every request.
            params.put("smstype", "注册验证");
            Okhttp.post(InterfaceConstants.getVerifyCode, params, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    // Only a failure message is shown; a successful request produces no toast
                    // here.
                    if (!response.isFlag()) Toa.showShort(mContext, response.getInfo());
                }
            });
        }
    }
}
