/*
 * Binds a bank card. On create it loads bank types into the spinner. Confirm checks the inputs and
 * posts the chosen bank's dsn, card number and holder name to updateBankType. On success it
 * fetches the bound card from getBankInfo and calls update() on it before finishing. waitDialog
 * spans both requests: it closes on a failed update or when getBankInfo replies.
 */
package com.pelranor.Wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelranor.APP;
import com.pelranor.Entity.BankType;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//绑定银行卡：选银行，填卡号、持卡人，绑定后存到本地
public class BindCardActivity extends BaseActivity implements View.OnClickListener {
    Spinner bank;
    EditText cardNo;
    EditText holder;
    /**
     * Parallel to bankNames: spinner position i is bankTypes.get(i).
     */
    List<BankType> bankTypes = new ArrayList<>();
    List<String> bankNames = new ArrayList<>();
    /**
     * Backed by bankNames itself, so refilling that list and notifying refreshes the spinner.
     */
    ArrayAdapter<String> bankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        bank = (Spinner) findViewById(R.id.bank);
        cardNo = (EditText) findViewById(R.id.cardNo);
        holder = (EditText) findViewById(R.id.holder);
        findViewById(R.id.confirm).setOnClickListener(this);
        bankAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, bankNames);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bank.setAdapter(bankAdapter);
        // The spinner stays empty until this request succeeds.
        getBankType();
    }

    //银行类型
    private void getBankType() {
        Okhttp.postWithToken(InterfaceConstants.getBankType, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    // Both lists are cleared and refilled together so their indexes stay in step.
                    bankTypes.clear();
                    bankTypes.addAll(Jackson.Json2List(response.getInfo(), BankType.class));
                    bankNames.clear();
                    for (BankType b : bankTypes) {
                        bankNames.add(b.getBankName());
                    }
                    bankAdapter.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Inputs are trimmed, so spaces alone count as empty.
        String mCardNo = cardNo.getText().toString().trim();
        String mHolder = holder.getText().toString().trim();
        // No loaded types means no bank can be chosen.
        if (bankTypes.isEmpty()) {
            Toa.showShort(mContext, "请选择银行");
        } else if (TextUtils.isEmpty(mCardNo)) {
            Toa.showShort(mContext, "请输入银行卡号");
        } else if (TextUtils.isEmpty(mHolder)) {
            Toa.showShort(mContext, "请输入持卡人姓名");
        } else {
            waitDialog.show();
            Map<String, Object> m = new HashMap<>();
            // The selected position indexes bankTypes because the names were added in the same
            // order.
            m.put("bankTypeDsn", bankTypes.get(bank.getSelectedItemPosition()).getBankTypeDsn());
            m.put("bankcardno", mCardNo);
            m.put("bankcardname", mHolder);
            Okhttp.postSecret(InterfaceConstants.updateBankType, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    if (response.isFlag()) {
                        // The dialog stays up; getBankInfo closes it.
                        getBankInfo();
                    } else {
                        waitDialog.dismiss();
                        Toa.showShort(mContext, response.getInfo());
                    }
                }
            }, m);
        }
    }

    //取回绑定的银行卡，存到本地（银行卡、充值、提现页读取）
    private void getBankInfo() {
        Okhttp.postWithToken(InterfaceConstants.getBankInfo, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // Closed first so it goes away on both outcomes.
                waitDialog.dismiss();
                if (response.isFlag()) {
                    SubAccountBindCard bindCard = Jackson.Json2Bean(response.getInfo(), SubAccountBindCard.class);
                    bindCard.update();
                    Toa.showShort(mContext, "绑定成功");
                    APP.finishActivity();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }
}
