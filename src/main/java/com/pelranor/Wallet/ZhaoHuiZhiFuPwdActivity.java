/*
 * Lets the user recover a payment password. It shows the account holder's name and phone number,
 * sends an SMS verification code to that phone, then submits a bank card number, the displayed
 * name and the entered code to the server. onCreate fills the labels from APP's user info, and
 * click routes the two buttons to getVerify and findPwd. getVerify disables the send button, and a
 * one-second countdown driven by handler and run enables it again. A successful submission opens
 * NumPasswordActivity.
 */
package com.pelranor.Wallet;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.GetFocusListener;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.HashMap;
import java.util.Map;

public class ZhaoHuiZhiFuPwdActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idnum)
    EditText idnum;
    @BindView(R.id.linearLayout20)
    LinearLayout linearLayout20;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.whole)
    LinearLayout whole;
    GetFocusListener getFocusListener;
    UserInfo userInfo;
    @BindView(R.id.telNum)
    TextView telNum;
    @BindView(R.id.verifyCode)
    EditText verifyCode;
    @BindView(R.id.getVerifyCode)
    Button getVerifyCode;
    /**
     * Seconds left on the countdown. run shows 60s down to 0s, and on reaching -1 it resets this
     * to 60, so the button stays locked for about 61 ticks.
     */
    int time = 60;
    String mVerfy;
    String mTel,mIdNum;
    Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms through handler until time reaches -1. It then restores the
     * label and background and makes the button clickable again; getVerify disables the button
     * before the first post.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (time == -1) {
                getVerifyCode.setText("重新获取");
                getVerifyCode.setBackgroundResource(R.drawable.button_corners_main);
                time = 60;
                getVerifyCode.setClickable(true);
            } else {
                getVerifyCode.setText(time + "s");
                time--;
                handler.postDelayed(run, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaohuizhifu_pwd);
        ButterKnife.bind(this);
        getFocusListener = new GetFocusListener(whole);
        whole.setOnTouchListener(getFocusListener);
        confirm.setOnTouchListener(getFocusListener);
        userInfo = APP.getUserInfo();
        // Falls back to the recruit profile's name when the main user info has no name. The shown
        // text is later sent as bankcardname.
        if (!TextUtils.isEmpty(userInfo.getName())) {
            name.setText(userInfo.getName());
        } else {
            name.setText(APP.getUserInfoRecruit().getName());
        }
        telNum.setText(userInfo.getTel());

    }

    @OnClick({R.id.confirm, R.id.getVerifyCode})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.confirm://下一步
                findPwd();
                break;
            case R.id.getVerifyCode://发送验证码
                getVerify();
                break;
        }
    }

    private void getVerify() {
        // The number comes from the label filled in onCreate, not from user input, so these checks
        // only catch a stored number that is empty or shorter than 11 characters after trimming.
        mTel = telNum.getText().toString().trim();
        if (TextUtils.isEmpty(mTel)) {
            Toa.showShort(mContext,"请输入手机号码");
        } else {
            if (TextUtils.getTrimmedLength(mTel) < 11) {
                Toa.showShort(mContext,"手机号码格式不正确");
            } else {
                // The button is locked and the countdown started before the request is sent, and
                // the countdown keeps running whatever the response is. Only a false flag shows
                // the server's message.
                getVerifyCode.setBackgroundResource(R.drawable.button_biankuang_gray);
                getVerifyCode.setClickable(false);
                handler.post(run);
                Map<String, String> params = new HashMap<>();
                params.put("tel", mTel);
                params.put("smstype", "身份验证");
                Okhttp.post(InterfaceConstants.getVerifyCode, params, new MyCallback() {
                    @Override
                    public void onSuccessed(BaseEntity response) {
                        if (!response.isFlag()) {
                            Toa.showShort(mContext, response.getInfo());
                        }
                    }
                });
            }
        }
    }

    private void findPwd() {
        mVerfy = verifyCode.getText().toString().trim();
        mIdNum = idnum.getText().toString().trim();
        // Only the card number is required here; an empty verification code is still sent.
        if (TextUtils.isEmpty(mIdNum)) {
            showShort("请输入银行卡号");
        } else {
            waitDialog.show();
            // Object values are needed because name.getText() returns a CharSequence, not a
            // String.
            Map<String, Object> params = new HashMap<>();
            params.put("bankcardno", mIdNum);
            params.put("bankcardname", name.getText());
            params.put("verifycode", mVerfy);
            // postSecret takes the callback before params, unlike the Okhttp.post call in
            // getVerify.
            Okhttp.postSecret(InterfaceConstants.forgetBankPassword, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    // The loading dialog shown before the request is dismissed here on both
                    // branches of the flag.
                    waitDialog.dismiss();
                    if (response.isFlag()) {
                        // Opens the next screen with no extras, then calls APP.finishActivity.
                        goActivityPar(NumPasswordActivity.class);
                        APP.finishActivity();
                    } else {
                        Toa.showShort(mContext, response.getInfo());
                    }
                }
            }, params);
        }
    }

}
