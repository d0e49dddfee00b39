/*
 * Lets the user view and change the bank card bound to their account, confirmed by an SMS code.
 * onCreate binds the views with ButterKnife, then getData fetches the current card and setCardData
 * copies it into the form. The bank name is chosen in a BankDialog opened from mSp. sendCode posts
 * the entered phone number to get a code, and updataCard copies the form back into the shared card
 * field and posts it with that code. The card field also carries values the form never shows, such
 * as dsn, from the fetch through to the update.
 */
package com.pelranor.activity.parttimer.person;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.dialog.BankDialog;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.CardEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.StringUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

public class PersonBindBankActivity extends ActionBarActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.activity_person_bind_bank_num)
    EditText edtBankNum;
    @BindView(R.id.activity_person_bind_bank_name)
    EditText edtBankName;
    @BindView(R.id.activity_person_bind_bank_card)
    EditText edtBankCard;
    @BindView(R.id.activity_person_bind_bank_tel)
    EditText edtBankTel;
    @BindView(R.id.activity_person_bind_bank_code)
    EditText edtBankCode;
    @BindView(R.id.activity_person_bind_bank_sp)
    TextView mSp;


    /**
     * getData replaces this on a successful fetch. Until then updataCard fills and sends this new,
     * empty entity, so its dsn is whatever a fresh CardEntity holds.
     */
    private CardEntity card = new CardEntity();
    /**
     * Order matters, because BankDialog positions and onItemSelected ids both index into this
     * array.
     */
    private static final String[] mBanks = new String[]{"中国建设银行", "中国银行", "中国工商银行",
            "交通银行", "中国农业银行", "恒丰银行", "招商银行", "中国邮政储蓄银行", "中国光大银行", "中国民生银行", "平安银行", "浦发银行"
            , "中信银行", "兴业银行", "华夏银行", "广发银行"};
    /**
     * Null until the bank dialog has been dismissed once. After that it holds the position the
     * dialog reported and is handed to the next dialog.
     */
    Integer selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bind_bank);
        ButterKnife.bind(this);
        initData();
        getData();

        // Each tap builds a new dialog. On dismissal, the dialog's text goes into mSp and its
        // position into selectPosition, and updataCard later sends mSp's text as the bank.
        mSp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                final BankDialog bankDialog = new BankDialog(PersonBindBankActivity.this, mBanks, selectPosition);
                Window dialogWindow = bankDialog.getWindow();
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                // The dialog height is 60% of the display height, truncated: a 1920-pixel-tall
                // display gives 1152 pixels.
                params.height = (int) (display.getHeight() * 0.6);
                dialogWindow.setAttributes(params);
                bankDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mSp.setText(bankDialog.getText());
                        selectPosition = bankDialog.getPosition();
                    }
                });
                bankDialog.setCancelable(false);
                bankDialog.show();
            }
        });

    }

    private void initData() {
        setTitle("绑 定 银 行 卡");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mBanks);
        adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @OnClick({R.id.actionbar_layout_left, R.id.activity_person_bind_bank_checked_code
            , R.id.activity_person_bind_bank_bind})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_person_bind_bank_checked_code:
                sendCode();
                break;
            case R.id.activity_person_bind_bank_bind:
                updataCard();
                break;
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    private void getData() {
        Map<String, String> map = mDbManager.getMap();
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_BANK_INFO, map, new HttpRequestCallBack<String>() {

            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                BaseResultEntity bse = JsonUtil.getBaseEntityObject(result);
                if (bse.isFlag()) {
                    // The card list sits under the data key of obj. A literal "[null]" means no
                    // card is bound, and the form is then filled from a new, empty CardEntity.
                    // Otherwise only the first array element is parsed into card.
                    String value = JsonUtil.getSingleValueOther(bse.getObj(), "data");
                    if ("[null]".equals(value)) {
                        card = new CardEntity();
                    } else {
                        card = mGson.fromJson(JsonUtil.getJsonArrayByFirstr(value), CardEntity.class);
                    }
                    // The form is filled only on a true flag. On failure, the fields keep whatever
                    // they already show.
                    setCardData();
                }
            }
        });
    }

    /**
     * The field names cross over: edtBankNum shows the card number and edtBankCard shows the
     * document number. updataCard reads them back the same way, so the pairing must be kept in
     * both places.
     */
    private void setCardData() {
        edtBankNum.setText(card.getBankCard());
        edtBankName.setText(card.getName());
        edtBankCard.setText(card.getDocumentNumber());
        edtBankTel.setText(card.getTel());
        mSp.setText(card.getBank());
    }

    private void updataCard() {
        String code = edtBankCode.getText().toString().trim();
        // Only the verification code is checked here. The other fields are sent as typed and
        // trimmed, except the bank name from mSp, which is not trimmed.
        if (StringUtil.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            card.setBankCard(edtBankNum.getText().toString().trim());
            card.setName(edtBankName.getText().toString().trim());
            card.setTel(edtBankTel.getText().toString().trim());
            card.setDocumentNumber(edtBankCard.getText().toString().trim());
            card.setBank(mSp.getText().toString());
            Map<String, String> map = mDbManager.getMap();
            map.put("bank.bankCard", card.getBankCard());
            map.put("bank.documentNumber", card.getDocumentNumber());
            // dsn never comes from the form; it is whatever getData put into card.
            map.put("bank.dsn", card.getDsn());
            map.put("bank.type", "1");
            map.put("bank.name", card.getName());
            map.put("bank.tel", card.getTel());
            map.put("bank.bank", card.getBank());
            // bank.verify carries the code that the sendCode request triggered for the number in
            // bank.tel.
            map.put("bank.verify", code);
            HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.UPDATA_BANK_INFO, map,
                    new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
                        @Override
                        public void onSuccessed(ResponseInfo<String> responseInfo) {
                            String result = responseInfo.result;
                            BaseResultEntity bse = JsonUtil.getBaseEntityObject(result);
                            // A false flag shows the server's obj text as the toast. The activity
                            // stays open in both cases.
                            if (bse.isFlag()) {
                                showToast("修改成功");
                            } else {
                                showToast(bse.getObj());
                            }
                        }
                    });
        }
    }

    private void sendCode() {
        // The phone number is read at click time and sent under the same bank.tel key that
        // updataCard later fills from the same field.
        String phone = edtBankTel.getText().toString().trim();
        Map<String, String> map = mDbManager.getMap();
        map.put("bank.tel", phone);
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SEND_PHONE_CARD, map,
                new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        // 验证码以短信发到手机上，绑定时由服务器核对
                    }
                });
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Uses the row id directly as an index into mBanks and stores that name on card.
        // updataCard still overwrites card's bank with mSp's text before sending.
        card.setBank(mBanks[(int) id]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
