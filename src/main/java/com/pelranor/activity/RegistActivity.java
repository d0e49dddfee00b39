/*
 * Drives both user registration and password recovery on one form, chosen by the type value in the
 * launching bundle. Tapping the time label checks for an 11-character phone number, starts a
 * one-second countdown on a Timer whose ticks are posted to a main-thread Handler, and requests a
 * verification code for that number. The shared count and showing fields tie these steps together:
 * registration is only sent while the countdown is showing. It then posts the name, email, phone,
 * code and MD5 hash of the password. Submission also depends on the agreement checkbox, which the
 * agreement screen can set through its result.
 */
package com.pelranor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.YanZhengMa;
import com.pelranor.riqixuanze.ZhuCeXieYi;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.MD5;
import com.pelranor.utils.StringUtil;
import com.pelranor.utils.ToastUtil;
import com.pelranor.view.DeleteEditText;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 */
public class RegistActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * This field holds the phone number: it is sent as the tel value for both the code request and
     * registration.
     */
    @ViewInject(R.id.change_pwd_edt_old)
    private DeleteEditText mEditTextOld;
    /**
     * Holds the verification code the user types, sent as data.verify.
     */
    @ViewInject(R.id.change_pwd_edt_new)
    private DeleteEditText mEditTextNew;

    /**
     * Holds the password; its length is checked and its MD5 hash is sent.
     */
    @ViewInject(R.id.change_pwd_edt_new_agin)
    private DeleteEditText mEditTextNewAgin;

    @ViewInject(R.id.change_pwd_time)
    private TextView mViewTime;

    // 姓名
    @ViewInject(R.id.change_pwd_edt_new_name)
    private DeleteEditText mEditName;

    // 邮箱
    @ViewInject(R.id.change_pwd_edt_email)
    private DeleteEditText mEditEmail;

    // 用户名
    @ViewInject(R.id.change_pwd_edt_new_username)
    private DeleteEditText mEditUserName;

    @ViewInject(R.id.change_pwd_btn_ok)
    private Button mButtonOk;

    @ViewInject(R.id.checkBox2)
    private CheckBox isRead;

    private int type = 1;

    /**
     * Seconds left in the countdown. The first run starts from 120, and each finished run resets
     * it to 60 for the next one.
     */
    int count = 120;
    int pageType;
    /**
     * True while the countdown is running. It blocks new code requests and is required before
     * registration is sent.
     */
    private boolean showing = false;
    /**
     * Created on the main thread, so the timer's background ticks update the label through it.
     * Message 0 ends the countdown; message 1 carries the seconds left in obj.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int code = msg.what;
            switch (code) {
                case 0:
                    showing = false;
                    count = 60;
                    mViewTime.setText("重新获取");
                    mViewTime.setBackgroundResource(R.drawable.black_circle_corner);
                    break;
                case 1:
                    showing = true;
                    // obj is the boxed Integer count posted by showTime, so the cast unboxes it.
                    int time = (int) msg.obj;
                    mViewTime.setText(time + "秒后重发");
                    mViewTime.setBackgroundResource(R.drawable.light_black_circle_corner);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_password);
        // The OK button only accepts clicks while the agreement box is checked.
        isRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    mButtonOk.setClickable(true);
                } else {
                    mButtonOk.setClickable(false);
                }
            }
        });
        setContent();
    }

    private void setContent() {
        Bundle bundle = getIntent().getBundleExtra("com.pelranor_ACTIVITY_PARAM");
        // getBundleExtra returns null when the launching intent has no such extra, so this screen
        // needs a caller that supplies it.
        pageType = bundle.getInt("type");
        // Type 1 shows password recovery and type 2 shows registration; any other value keeps the
        // layout's own title and button text.
        switch (pageType) {
            case 1:
                setTitle("找 回 密 码");
                mButtonOk.setText(" 立 即 找 回");
                break;

            case 2:
                setTitle("注 册 用 户");
                mButtonOk.setText("完成 注 册");
                break;
        }

    }

    @Override
    @OnClick({R.id.change_pwd_time, R.id.change_pwd_btn_ok, R.id.textView16,
            R.id.actionbar_layout_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_pwd_time:
                // Ignored while a countdown runs, so a new code can only be requested after the
                // previous countdown ends.
                if (!showing) {
                    // The countdown starts before the request is sent and does not wait for the
                    // server reply.
                    showTime();
                    sendCode();
                }
                break;
            case R.id.change_pwd_btn_ok:
                switch (pageType) {

                    case 1:
                        setTitle("找回密码");
                        break;

                    case 2:
                        registUser();
                        break;
                }
                break;
            case R.id.textView16:
                // Request code 1222 opens the agreement screen; its answer is handled in
                // onActivityResult by result code.
                startActivityForResult(new Intent(mContext, ZhuCeXieYi.class), 1222);
                break;
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1122 updates the checkbox, and a missing isRead extra defaults to
        // checked.
        if (resultCode == 1122) {
            isRead.setChecked(data.getBooleanExtra("isRead", true));
        }
    }

    private String uid;

    /**
     * 注册用户
     */
    private void registUser() {
        // Registration is refused once the countdown has ended, so the code must be submitted
        // within its time window.
        if (!showing) {
            showToast("重新获取验证码");
            return;
        }
        String old = mEditTextOld.getText().toString().trim();
        String newStr = mEditTextNew.getText().toString().trim();
        String newStrAgin = mEditTextNewAgin.getText().toString().trim();

        String username = mEditUserName.getText().toString().trim();
        String email = mEditEmail.getText().toString().trim();
        String name = mEditName.getText().toString().trim();
        if (newStr==null||newStr.equals("")) {
            showToast("请输入验证码");
            return;
        } else if (StringUtil.isEmpty(old)) {
            showToast("手机号不能为空");
            return;

        } else if (StringUtil.isEmpty(newStr)) {
            showToast("验证码不能为空");
            return;

        } else if (newStrAgin.length() < 6) {
            showToast("密码不能低于六位");
            return;
        }

        // Username and hashed password go under data, name, phone and email under memeber, and the
        // code as data.verify.
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("data.userName", username);
        map.put("data.pwd", MD5.getMD5Str(newStrAgin));
        map.put("memeber.name", name);
        map.put("memeber.tel", old);
        map.put("memeber.email", email);
        map.put("data.verify", newStr);
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.USER_REGIST,
                map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // The reply is parsed with Gson here, and on failure the toast shows
                        // whatever text the server put in result.
                        BaseResultEntity base = mGson.fromJson(result, BaseResultEntity.class);
                        if (base.isFlag()) {
                            showToast("注册成功");
                            finish();
                        } else {
                            showToast(base.getResult());
                        }
                    }


                    @Override
                    public void onFailed(HttpException exception, String reason) {
                        System.out.println("错误信息：" + reason);
                    }
                });


    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String old = mEditTextOld.getText().toString().trim();
        // Empty and wrong-length numbers get separate messages; only an 11-character value is
        // sent.
        if (old.length() == 0) {
            ToastUtil.showToast(mContext, "手机号不能为空");
            return;
        } else if (old.length() != 11) {
            ToastUtil.showToast(mContext, "请正确输入手机号码");
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("bank.tel", old);
        // This callback is built without the context and loading dialog that the registration
        // request passes.
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SEND_AUTH_CODE, map, new HttpRequestCallBack<String>() {

            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                YanZhengMa yanzhengma = mGson.fromJson(result, YanZhengMa.class);
                // Only a false flag is reported; a successful send shows nothing, since the
                // countdown is already running.
                if (!yanzhengma.isFlag()) {
                    showToast("系统繁忙，请稍后再试");
                }
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
                super.onFailed(exception, reason);
                System.out.println("reason==" + reason);
            }
        });

    }

    /**
     * 设置未读图标是否显示
     *
     * @param view
     * @param show
     */
    private void setImageView(ImageView view, boolean show) {
        if (show) {
            view.setBackgroundResource(R.drawable.red_unread);
        } else {
            view.setBackgroundResource(R.drawable.gray_dot);
        }
    }

    private void showTime() {
        final String old = mEditTextOld.getText().toString().trim();
        // Uses the same 11-character rule as sendCode, so no countdown starts for a number that
        // would not be sent.
        if (old.length() != 11) {
            return;
        }
        final Timer timer = new Timer();
        // The task runs on the Timer's own thread, first at once and then every 1000 ms, so label
        // changes go through the handler. Example: from 60 the first tick posts 59, and the
        // sixtieth tick reaches 0, cancels the timer and sends message 0.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                count--;
                if (count == 0) {
                    timer.cancel();
                    handler.obtainMessage(0).sendToTarget();
                } else {
                    handler.obtainMessage(1, count).sendToTarget();
                }

            }
        }, 0, 1000);
    }

}
