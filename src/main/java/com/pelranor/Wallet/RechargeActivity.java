/*
 * Top-up screen: it shows the card held by APP, reads an amount, asks the server to confirm the
 * recharge, and passes the returned info to the UnionPay payment control, whose result arrives
 * later in onActivityResult. onCreate must bind the views before init runs, because init writes to
 * them and uses the card fetched from APP. Clicks from the clear icon, the confirm button and the
 * mode row all reach click, which dispatches on the view id.
 */
package com.pelranor.Wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Entity.BankType;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.GetFocusListener;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.MyListView;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity {

	/**
	 * These fields are filled by the view binder after ButterKnife.bind and cleared again on
	 * unbind, so they hold views only between those two calls.
	 */
	@BindView(R.id.whole)	LinearLayout whole;
	@BindView(R.id.editText36)	EditText rechargeMoney;
	@BindView(R.id.imageView166)	ImageView qingChu;
	@BindView(R.id.button19)	Button confirm;
	@BindView(R.id.bankName)	TextView bankName;
	@BindView(R.id.bankNum)	TextView bankNum;
	@BindView(R.id.bankIcon)	ImageView bankIcon;
	@BindView(R.id.bankName2)	TextView bankName2;

	SubAccountBindCard bindCard;
	ChooseBankcardAdapter adapter;
	List<BankType> bankTypes;
	GetFocusListener getFocusListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		ButterKnife.bind(this);
		// Created after bind because the listener needs the already bound whole layout.
		getFocusListener=new GetFocusListener(whole);
		// bindCard must be non-null here, since init reads its name, number and icon path without
		// checks.
		bindCard= APP.getBankCard();
		init();
	}

	private void init() {
		confirm.setOnTouchListener(getFocusListener);
		whole.setOnTouchListener(getFocusListener);
		bankName.setText(bindCard.getBankname());
		bankName2.setText(bindCard.getBankname());
		bankNum.setText("尾号"+bindCard.getBankcardno());
		// The icon URL is the image host constant joined with the card's getUrlBlue path.
		Glide.loadImage(this, InterfaceConstants.IMGHOST+bindCard.getUrlBlue(),bankIcon);
	}

	@OnClick({R.id.imageView166,R.id.button19,R.id.mode})
	public void click(View v){
		switch (v.getId()){
			case R.id.imageView166:   rechargeMoney.setText("");   break;
			case R.id.button19:   recharge();   break;
			case R.id.mode:   break;
		}
	}

	String money;
	private void recharge(){
		// The amount is trimmed before the check, so input of only spaces counts as empty.
		money =rechargeMoney.getText().toString().trim();
		if(TextUtils.isEmpty(money)){
			Toa.showShort(mContext,"请输入充值金额");
		}else {
			BigDecimal totalFee;
			try {
				// The string constructor accepts plain or exponent decimals, for example 12.5
				// parses while 12,5 throws and gets the same prompt as an empty amount.
				totalFee=new BigDecimal(money);
			}catch (NumberFormatException e){
				Toa.showShort(mContext,"请输入充值金额");
				return;
			}
			// The wait dialog opens only after validation passes and is dismissed at the start of
			// the success callback.
			waitDialog.show();
			Map<String,Object>params=new HashMap<>();
			params.put("totalFee",totalFee);
			Okhttp.postSecret(InterfaceConstants.confirmRecharge, new MyCallback(){
				@Override
				public void onSuccessed(BaseEntity response) {
					waitDialog.dismiss();
					// When the flag is true, info is passed to the UnionPay control as its third
					// argument; otherwise info is shown as the message.
					if(response.isFlag()){
						UPPayAssistEx.startPay(RechargeActivity.this, null, null, response.getInfo(), "00");
					}else {
						Toa.showShort(mContext,response.getInfo());
					}
				}
			},params);

		}
	}

	Dialog dialog;
	private void showDialog(){
		View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_bankcard,null);
		AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
		builder.setView(view);
		// The dialog field is assigned before the item listener is installed, and the listener
		// reads that field, so dismiss closes the most recently created dialog.
		dialog=builder.create();
		MyListView lv=(MyListView)view.findViewById(R.id.listView14);
		adapter=new ChooseBankcardAdapter(mContext,bankTypes);
		lv.setAdapter(adapter);
		dialog.show();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/*************************************************
		 * 处理银联手机支付控件返回的支付结果
		 ************************************************/
		if (data == null) {
			// A result without an Intent is ignored, so no message is shown.
			return;
		}

		String msg = "";
		/*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		String str = data.getExtras().getString("pay_result");
		// The result word is compared case-insensitively against the three values, and any other
		// value shows nothing.
		if (str.equalsIgnoreCase("success")) {
			msg ="支付成功";
			Toa.showLong(mContext,msg);
			// Only a successful payment calls APP.finishActivity; fail and cancel just show a
			// toast.
			APP.finishActivity();
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
			Toa.showLong(mContext,msg);
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
			Toa.showLong(mContext,msg);
		}
	}
}
