/*
 * Lets the company propose a lower pay amount for a work request and give a reason. onCreate binds
 * the views, then init reads the WorkRequest from the starting Intent and shows the company name,
 * the worker's name and the current price. Confirm validates the input and posts the negotiation;
 * cancel closes the screen through APP.finishActivity.
 */
package com.pelranor.Enterprise.Job;

import android.os.Bundle;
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
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.GetFocusListener;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CuoShangActivity extends BaseActivity {

    @BindView(R.id.from)
    TextView from;
    @BindView(R.id.to)
    TextView to;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.csPrice)
    EditText csPrice;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.whole)
    LinearLayout whole;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.textView109)
    TextView textView109;
    WorkRequest workRequest;
    GetFocusListener getFocusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuoshang);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // A single GetFocusListener, built around the whole layout, is attached to that layout and
        // to both buttons.
        getFocusListener = new GetFocusListener(whole);
        whole.setOnTouchListener(getFocusListener);
        confirm.setOnTouchListener(getFocusListener);
        cancel.setOnTouchListener(getFocusListener);

        // Precondition: the starting Intent must carry a WorkRequest under "data1", because the
        // next lines read from it without a null check.
        workRequest = (WorkRequest) getIntent().getSerializableExtra("data1");
        from.setText(APP.getConpanyName());
        to.setText(workRequest.getUserinfo().getName());
        price.setText(workRequest.getPrice() + "元");
    }

    @OnClick({R.id.confirm, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                confirm();
                break;
            case R.id.cancel:
                APP.finishActivity();
                break;
        }
    }

    private void confirm() {
        String mCsPrice = csPrice.getText().toString().trim();
        String mReason = reason.getText().toString().trim();
        // The checks run in a fixed order, and the first failure shows a toast and stops. They
        // reject an empty amount, an amount that is not a number, an amount above the price, and
        // an empty reason.
        if (TextUtils.isEmpty(mCsPrice)) {
            Toa.showShort(mContext, "请输入磋商金额");
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(mCsPrice);
        } catch (NumberFormatException e) {
            Toa.showShort(mContext, "请输入正确的磋商金额");
            return;
        }
        // BigDecimal compareTo ignores scale and returns 1 only when the amount is greater. With a
        // price of 100, "120" is rejected, while both "100" and "100.00" compare as equal and
        // pass.
        int result = amount.compareTo(workRequest.getPrice());
        if (result == 1) {
            Toa.showShort(mContext, "磋商金额不能大于工资金额");
            return;
        }
        if (TextUtils.isEmpty(mReason)) {
            Toa.showShort(mContext, "请输入磋商理由");
            return;
        }
        // The wait dialog stays up until the response arrives and is dismissed in onSuccessed.
        waitDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("workDsn", workRequest.getWork().getWorkDsn());
        // Sends the trimmed text as the user typed it, not the parsed BigDecimal.
        params.put("num", mCsPrice);
        params.put("cau", mReason);
        Okhttp.postSecret(InterfaceConstants.negotiation, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                // The server's info message is shown in both outcomes. Only a true flag closes the
                // screen, so after a refusal the user can edit the fields and retry.
                if (response.isFlag()) {
                    Toa.showShort(mContext, response.getInfo());
                    APP.finishActivity();
                } else
                    Toa.showShort(mContext, response.getInfo());
            }
        }, params);
    }
}
