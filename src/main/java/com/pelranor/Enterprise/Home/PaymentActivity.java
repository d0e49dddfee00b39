/*
 * Payment agreement screen. Tapping agree sets result code 2 for the caller, then calls
 * APP.finishActivity. Leaving any other way keeps the default result, RESULT_CANCELED.
 */
package com.pelranor.Enterprise.Home;

import android.os.Bundle;
import android.view.View;

import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

//支付协议：同意后返回发布页（resultCode 2 = 已阅读）
public class PaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2);
                APP.finishActivity();
            }
        });
    }
}
