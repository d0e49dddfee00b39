/*
 * Withdrawal screen that reuses the recharge layout, changes its title and button text, and shows
 * the card from APP and the withdrawable balance passed in the starting Intent. tiXian checks the
 * typed amount against that balance and, when it is nonzero and not above the balance, opens
 * PaywordActivity with both values. The SubAccount extra and the card must both be present before
 * init runs, because init reads them without checks.
 */
package com.pelranor.Wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Entity.SubAccount;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.GetFocusListener;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Toa;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TiXianActivity extends BaseActivity {

	@BindView(R.id.whole)	LinearLayout whole;
	@BindView(R.id.title)	TextView title;
	@BindView(R.id.editText36)	EditText money;
	@BindView(R.id.imageView166)	ImageView qingChu;
	@BindView(R.id.button19)	Button confirm;
	@BindView(R.id.bankName)	TextView bankName;
	@BindView(R.id.bankName2)	TextView bankName2;
	@BindView(R.id.bankNum)	TextView bankNum;
	@BindView(R.id.bankIcon)	ImageView bankIcon;

	GetFocusListener getFocusListener;
	SubAccount subAccount;
	SubAccountBindCard bindCard;
	DecimalFormat df=new DecimalFormat("#.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares activity_recharge with RechargeActivity, so every id bound here must exist in
		// that layout.
		setContentView(R.layout.activity_recharge);
		ButterKnife.bind(this);
		// init needs this extra, since it reads the cash amount straight away.
		subAccount = (SubAccount)getIntent().getSerializableExtra("data1");
		bindCard = APP.getBankCard();
		init();
	}

	private void init(){
		getFocusListener=new GetFocusListener(whole);
		title.setText("提现");
		// A null cash amount sets a no-balance hint; otherwise the hint shows the amount, so a
		// balance of 150.00 appears inside the can-withdraw text.
		if(subAccount.getCashamount()==null){
			money.setHint("暂无可提现金额");
		}else {
			money.setHint("可提现" + subAccount.getCashamount() + "元");
		}
		confirm.setText("立即提现");
		whole.setOnTouchListener(getFocusListener);
		confirm.setOnTouchListener(getFocusListener);
		// Unlike the recharge screen, the clear icon here also gets the focus listener.
		qingChu.setOnTouchListener(getFocusListener);
		bankName.setText(bindCard.getBankname());
		bankName2.setText(bindCard.getBankname());
		bankNum.setText("尾号"+bindCard.getBankcardno());
		Glide.loadImage(this, InterfaceConstants.IMGHOST+bindCard.getUrlBlue(),bankIcon);
	}

	@OnClick({R.id.imageView166,R.id.button19})
	public void click(View v){
		switch (v.getId()){
			case R.id.imageView166:   money.setText("");   break;
			case R.id.button19:   tiXian();   break;
		}
	}

	private void tiXian(){
		String mon=money.getText().toString().trim();
		if(TextUtils.isEmpty(mon)){
			Toa.showShort(mContext,"请输入提现金额");
		}else {
			// The balance is checked before the input is parsed, so a missing balance stops the
			// request whatever was typed.
			BigDecimal cash=subAccount.getCashamount();
			if(cash==null){
				Toa.showShort(mContext,"暂无可提现金额，操作失败");
			}else {
				BigDecimal txMoney;
				try {
					// valueOf keeps the typed decimal value instead of the double's binary expansion
					txMoney=BigDecimal.valueOf(Double.parseDouble(mon));
				}catch (NumberFormatException e){
					Toa.showShort(mContext,"请输入提现金额");
					return;
				}
				// compareTo ignores scale, so 0, 0.0 and 0.00 are all rejected here.
				if(txMoney.compareTo(new BigDecimal(0))==0){
					Toa.showShort(mContext,"提现金额不能为0");
				}else if(txMoney.compareTo(cash)==1){
					Toa.showShort(mContext,"提现金额不能大于可提现金额");
				}else {
					// Reached only for a nonzero amount not above the balance, and it passes the
					// amount and the balance to PaywordActivity through goActivitySer.
					goActivitySer(PaywordActivity.class,2,txMoney,cash);
				}
			}
		}
	}
}
