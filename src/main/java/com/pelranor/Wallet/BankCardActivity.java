/*
 * Shows the stored bank card or, when none is stored, an add-card prompt. onCreate inflates the
 * layout and binds the views. onResume reruns init each time the screen comes to the front, so the
 * display follows whatever APP.getBankCard returns at that moment. Both the update and addCard
 * views pass BindCardActivity to goActivityPar.
 */
package com.pelranor.Wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Glide;

public class BankCardActivity extends BaseActivity{

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.tailNum)
    TextView tailNum;
    @BindView(R.id.bankCard)
    LinearLayout bankCard;
    @BindView(R.id.addCard)
    TextView addCard;
    SubAccountBindCard bindCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);

        ButterKnife.bind(this);
    }

    private void init(){
        // bindCard is dereferenced right away, so getBankCard must not return null here.
        bindCard = APP.getBankCard();

        // A card counts as present only when both bank name and card number are non-empty; a name
        // with an empty number still shows the add prompt.
        if (TextUtils.isEmpty(bindCard.getBankname()) || TextUtils.isEmpty(bindCard.getBankcardno())){
            addCard.setVisibility(View.VISIBLE);
            bankCard.setVisibility(View.GONE);
        }else{
            bankName.setText(bindCard.getBankname());
            tailNum.setText(bindCard.getBankcardno());
            // The image address is IMGHOST with the card's url appended.
            Glide.loadImage(mContext, InterfaceConstants.IMGHOST+bindCard.getUrl(),icon);
            addCard.setVisibility(View.GONE);
            bankCard.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.update, R.id.addCard})
    public void addCard(View view) {
        goActivityPar(BindCardActivity.class);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs here rather than in onCreate, so changes made on another screen appear when
        // the user returns.
        init();
    }
}
