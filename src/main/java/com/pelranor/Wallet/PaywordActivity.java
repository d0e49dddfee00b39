/*
 * Withdraws money after a payment password check, using two chained requests. onClick posts the
 * password to findBankPassword, and a true flag calls tiXian, which posts the amount from the
 * "data2" extra to addSubAccountSeq. The wait dialog stays up across both requests and is closed
 * either on a failed check or when the second request answers.
 */
package com.pelranor.Wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

//提现：输入支付密码，验证后提现（data2：提现金额）
public class PaywordActivity extends BaseActivity implements View.OnClickListener {
    EditText pwd;
    BigDecimal txMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payword);
        // The extra must be a BigDecimal; it is shown in the label and later sent unchanged as
        // amount.
        txMoney = (BigDecimal) getIntent().getSerializableExtra("data2");
        ((TextView) findViewById(R.id.money)).setText("提现金额：" + txMoney + "元");
        pwd = (EditText) findViewById(R.id.pwd);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mPwd = pwd.getText().toString().trim();
        // Only the length is checked locally, so any six characters left after trimming go to the
        // server.
        if (mPwd.length() != 6) {
            Toa.showShort(mContext, "请输入6位数字支付密码");
            return;
        }
        waitDialog.show();
        Map<String, Object> m = new HashMap<>();
        m.put("bankpassword", mPwd);
        Okhttp.postSecret(InterfaceConstants.findBankPassword, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    tiXian();
                } else {
                    waitDialog.dismiss();
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, m);
    }

    //提现：记一笔支出流水
    private void tiXian() {
        Map<String, Object> m = new HashMap<>();
        m.put("seqflag", 1);//1：支出
        m.put("amount", txMoney);
        Okhttp.postSecret(InterfaceConstants.addSubAccountSeq, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                Toa.showShort(mContext, response.getInfo());
                if (response.isFlag()) {
                    // Both finishActivity calls run only on a true flag; on a false flag the page
                    // stays open with the server's message.
                    APP.finishActivity();
                    APP.finishActivity();
                }
            }
        }, m);
    }
}
