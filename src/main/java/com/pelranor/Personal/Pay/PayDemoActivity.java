package com.pelranor.Personal.Pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelranor.Entity.AliPayment;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Toa;
import com.pelranor.constant.Constants;
import com.pelranor.entity.parttimer.PartTimeEntity;

/*保险支付：把服务器生成的支付宝订单交给 PayTask，显示支付结果*/
public class PayDemoActivity extends BaseActivity {
    AliPayment aliPayment;
    TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_demo);
        aliPayment = (AliPayment) getIntent().getSerializableExtra("data1");
        result = (TextView) findViewById(R.id.result);
        if (aliPayment != null) {
            ((TextView) findViewById(R.id.fee)).setText("保险费用：" + aliPayment.getTotalFee() + "元");
        } else { // 旧版从保险协议(BaoxinActivity)进入：Bundle 里 "data" 为兼职，还没有支付宝订单
            PartTimeEntity job = getIntent().getBundleExtra(Constants.ACTIVITY_PARAM).getParcelable("data");
            ((TextView) findViewById(R.id.fee)).setText("保险费用：" + job.getInsuranceTotal() + "元");
            findViewById(R.id.pay).setEnabled(false);
        }
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        final String payInfo = aliPayment.getOrderInfo() + "&sign=\"" + aliPayment.getSign() + "\"&sign_type=\"RSA\"";
        // 支付宝要求在子线程中调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String r = new PayTask(PayDemoActivity.this).pay(payInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(r);
                    }
                });
            }
        }).start();
    }

    private void showResult(String r) {
        String status = r.substring(r.indexOf("resultStatus={") + 14, r.indexOf("};memo="));
        String text;
        if (TextUtils.equals(status, "9000")) {
            text = "支付成功";
        } else if (TextUtils.equals(status, "6001")) {
            text = "支付已取消";
        } else {
            text = "支付失败";
        }
        result.setText(text);
        Toa.showShort(mContext, text);
    }
}
