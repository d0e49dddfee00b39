/*
 * Shows an insurance fee and pays it through the Alipay PayTask. With an AliPayment in extra data1
 * the pay button pays at once. Without one, a PartTimeEntity comes from the ACTIVITY_PARAM bundle,
 * and the button first fetches the AliPayment from GET_PAY_DATA. The result status picks the text
 * shown. On the bundle path a success also posts the raw result to POST_PAY_DATA and, if accepted,
 * calls SURE_PART_TIME.
 */
package com.pelranor.Personal.Pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelranor.Entity.AliPayment;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Toa;
import com.pelranor.constant.Constants;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.manager.DBManager;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;

import java.util.Map;

/*保险支付：把服务器生成的支付宝订单交给 PayTask，显示支付结果*/
public class PayDemoActivity extends BaseActivity {
    /**
     * Null until given by extra data1 or fetched in getPayData; pay() reads it.
     */
    AliPayment aliPayment;
    /**
     * Set only on the bundle path, so non-null job is what makes showResult report back.
     */
    PartTimeEntity job; // 旧版：保险协议传来的兼职
    /**
     * Shows the outcome text of the last payment.
     */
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
            // The bundle must carry the "data" parcelable here; its dsn is sent with every later
            // request.
            job = getIntent().getBundleExtra(Constants.ACTIVITY_PARAM).getParcelable("data");
            ((TextView) findViewById(R.id.fee)).setText("保险费用：" + job.getInsuranceTotal() + "元");
        }
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no order yet, fetch it first; getPayData calls pay() after a successful
                // reply.
                if (aliPayment == null) getPayData();
                else pay();
            }
        });
    }

    private void pay() {
        // Joins the order info with the quoted sign and sign_type RSA using &.
        final String payInfo = aliPayment.getOrderInfo() + "&sign=\"" + aliPayment.getSign() + "\"&sign_type=\"RSA\"";
        // 支付宝要求在子线程中调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The call returns the result string on this worker thread.
                final String r = new PayTask(PayDemoActivity.this).pay(payInfo, true);
                // Views may only be touched on the UI thread, so the result is posted back.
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
        // Takes the text between "resultStatus={" and "};memo="; 14 is the length of the opening
        // marker, so e.g. resultStatus={9000};memo=... gives 9000.
        String status = r.substring(r.indexOf("resultStatus={") + 14, r.indexOf("};memo="));
        String text;
        // 9000 shows the success text, 6001 the cancelled text, and any other status the failure
        // text.
        if (TextUtils.equals(status, "9000")) {
            text = "支付成功";
        } else if (TextUtils.equals(status, "6001")) {
            text = "支付已取消";
        } else {
            text = "支付失败";
        }
        result.setText(text);
        Toa.showShort(mContext, text);
        // Only the bundle path reports back, and only on success.
        if (job != null && TextUtils.equals(status, "9000")) postPayData(r);
    }

    /*旧版：订单支付获取，取到该兼职保险的支付宝订单后支付*/
    private void getPayData() {
        // Starts from the map DBManager returns and adds the job's dsn.
        Map<String, String> map = DBManager.getInstance().getMap();
        map.put("jobR.jobDsn", job.getDsn());
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_PAY_DATA, map, new HttpRequestCallBack<String>(mContext) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                // On a true flag, obj is parsed as AliPayment with Gson and payment starts right
                // away; otherwise obj is shown as the message.
                if (bse.isFlag()) {
                    aliPayment = new Gson().fromJson(bse.getObj(), AliPayment.class);
                    pay();
                } else {
                    Toa.showShort(mContext, bse.getObj());
                }
            }
        });
    }

    /*旧版：订单支付提交（支付宝的结果），成功后确认兼职*/
    private void postPayData(String r) {
        Map<String, String> map = DBManager.getInstance().getMap();
        map.put("jobR.jobDsn", job.getDsn());
        // The raw result string from PayTask is sent unchanged.
        map.put("data.result", r);
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.POST_PAY_DATA, map, new HttpRequestCallBack<String>(mContext) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                if (bse.isFlag()) {
                    // Confirmation runs only after the server accepts the payment result.
                    sureParttime();
                } else {
                    Toa.showShort(mContext, bse.getObj());
                }
            }
        });
    }

    private void sureParttime() {
        Map<String, String> map = DBManager.getInstance().getMap();
        map.put("jobR.jobDsn", job.getDsn());
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SURE_PART_TIME, map, new HttpRequestCallBack<String>(mContext) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                // Shows the server's obj whatever the flag.
                Toa.showShort(mContext, JsonUtil.getBaseEntityObject(responseInfo.result).getObj());
            }
        });
    }
}
