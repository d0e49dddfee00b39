/*
 * Sets the payment password: the first entry must be exactly six digits and the second must match
 * it, then the value goes to saveBankPassword through Okhttp.postSecret. The wait dialog is shown
 * before the request and closed in onSuccessed, and the page closes through APP.finishActivity
 * only when the response flag is true.
 */
package com.pelranor.Wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.HashMap;
import java.util.Map;

//设置支付密码：6位数字，输入两次
public class NumPasswordActivity extends BaseActivity implements View.OnClickListener {
    EditText pwd;
    EditText pwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_password);
        pwd = (EditText) findViewById(R.id.pwd);
        pwd2 = (EditText) findViewById(R.id.pwd2);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mPwd = pwd.getText().toString().trim();
        // Both entries are trimmed first, and matches needs the whole string to be digits, so
        // "12345" or "1234567" fail here.
        if (!mPwd.matches("\\d{6}")) {
            Toa.showShort(mContext, "请输入6位数字支付密码");
        } else if (!mPwd.equals(pwd2.getText().toString().trim())) {
            Toa.showShort(mContext, "两次输入的密码不一致");
        } else {
            waitDialog.show();
            Map<String, Object> m = new HashMap<>();
            m.put("bankpassword", mPwd);
            Okhttp.postSecret(InterfaceConstants.saveBankPassword, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    waitDialog.dismiss();
                    // The server's info text is shown on both outcomes; on a false flag the user
                    // stays on the page to retry.
                    Toa.showShort(mContext, response.getInfo());
                    if (response.isFlag()) {
                        APP.finishActivity();
                    }
                }
            }, m);
        }
    }
}
