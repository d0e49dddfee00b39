/*
 * Lets the user pick one complaint reason for an order and posts it to the server. onCreate
 * inflates the layout, binds the views and reads the OrderHead passed in the launching intent. It
 * also listens to the radio group, so description holds the label text of the most recently
 * checked button. Clicking submit sends that text with the order's id and the user info through
 * Okhttp.postSecret, and a wait dialog shows until the response arrives. A successful reply shows
 * a toast and calls APP.finishActivity twice; a failed one shows the server's info and leaves the
 * screen open.
 */
package com.pelranor.Personal.Journey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.HashMap;
import java.util.Map;

public class TousuActivity extends BaseActivity {
    /**
     * Read in onCreate from the "data1" extra; touSu needs it for the order id, so the launching
     * intent must carry an OrderHead there.
     */
    OrderHead orderHead;
    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;
    @BindView(R.id.radioButton5)
    RadioButton radioButton5;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Stays null until a radio button is checked. The button's label text is the value that gets
     * sent, so editing the layout strings changes the submitted value.
     */
    String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu);
        // Binding must come before the radioGroup listener below, because the view fields stay
        // null until bind assigns them.
        ButterKnife.bind(this);
        orderHead=(OrderHead)getIntent().getSerializableExtra("data1");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId outside the five buttons, such as -1 when the group is cleared,
                // leaves description unchanged.
                switch (checkedId){
                    case R.id.radioButton:
                        description=radioButton.getText().toString();
                        break;
                    case R.id.radioButton2:
                        description=radioButton2.getText().toString();
                        break;
                    case R.id.radioButton3:
                        description=radioButton3.getText().toString();
                        break;
                    case R.id.radioButton4:
                        description=radioButton4.getText().toString();
                        break;
                    case R.id.radioButton5:
                        description=radioButton5.getText().toString();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.submit)
    public void submit(View view) {
        // isEmpty treats null as empty, so pressing submit before any selection shows a prompt
        // toast instead of posting.
        if (TextUtils.isEmpty(description))
            Toa.showShort(mContext, "请选择投诉原因");
        else
            touSu();

    }

    private void touSu(){
        // The dialog is dismissed only inside onSuccessed.
        waitDialog.show();

        Map<String, Object> params = new HashMap<>();
        params.put("orderDsn",orderHead.getOrderHeadDsn());
        params.put("description",description);
        params.put("userInfo",APP.getUserInfo());
        Okhttp.postSecret(InterfaceConstants.comment, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                if (response.isFlag()) {

                    Toa.showShort(mContext,"提交投诉信息成功");
                    APP.finishActivity();
                    APP.finishActivity();

                } else {
                    Toa.showShort(mContext,response.getInfo());
                }
            }
        }, params);
    }
}
