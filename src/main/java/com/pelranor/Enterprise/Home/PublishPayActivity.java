/*
 * Shows a job order passed in as an OrderHead and lets the user pay for it. onCreate binds the
 * views, reads the order and fills them in through init. Tapping pay opens a wallet popup showing
 * the amount and account, and its confirm button opens a second popup with a numeric keypad.
 * Keypad taps build up the shared password string in onClick until six digits trigger a server
 * check, after which payByWallet submits the order. A separate path, pay, requests a UnionPay
 * order, and onActivityResult reports its outcome, while both popups share params to dim the
 * activity window while shown.
 */
package com.pelranor.Enterprise.Home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Enterprise.Position.PositionManagerActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Wallet.ZhaoHuiZhiFuPwdActivity;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.jungly.gridpasswordview.GridPasswordView;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class PublishPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate from the data1 extra, then read by init, the payment requests and the
     * wallet popup.
     */
    OrderHead orderHead;
    @BindView(R.id.jobImage)
    ImageView jobImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jobType)
    TextView jobType;
    @BindView(R.id.jobPrice)
    TextView jobPrice;
    @BindView(R.id.jobNum)
    TextView jobNum;
    @BindView(R.id.jobPlace)
    TextView jobPlace;
    @BindView(R.id.parttimeAddress)
    LinearLayout parttimeAddress;
    @BindView(R.id.jobType2)
    TextView jobType2;
    @BindView(R.id.jobDate)
    TextView jobDate;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.jobSum)
    TextView jobSum;
    @BindView(R.id.jobPrice2)
    TextView jobPrice2;
    @BindView(R.id.jobContent)
    TextView jobContent;
    @BindView(R.id.jobContact)
    TextView jobContact;
    @BindView(R.id.jobTel)
    TextView jobTel;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.notPay)
    Button notPay;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.textView304)
    TextView timeSeparator;
    @BindView(R.id.textView124)
    TextView textView124;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.recuting_look)
    Button recuting_look;
    @BindView(R.id.recuting_stop)
    Button recuting_stop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_pay);
        ButterKnife.bind(this);
        // The intent must carry a serialized OrderHead under data1, because init dereferences it
        // right away without a null check.
        orderHead = (OrderHead) getIntent().getSerializableExtra("data1");
        // These four views are forced visible on every launch, whatever the layout's defaults.
        textView124.setVisibility(View.VISIBLE);
        total.setVisibility(View.VISIBLE);
        pay.setVisibility(View.VISIBLE);
        notPay.setVisibility(View.VISIBLE);
        init();

    }

    public void init() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // salartyType picks the price format. A value of 1 shows an hourly rate and a duration in
        // place of a time range, and 2 shows a daily rate with start and end clock times. Any
        // other value leaves the price and time views as the layout sets them.
        if (orderHead.getSalartyType() == 1) {
            // The hourly rate is the total price divided by the order hours, kept to two decimals
            // with half-up rounding: a price of 100 over 3 hours gives 33.33. getOrderTm must be
            // non-zero, because BigDecimal division by zero throws ArithmeticException.
            String hourly = orderHead.getPrice().divide(new BigDecimal(orderHead.getOrderTm()), 2, BigDecimal.ROUND_HALF_UP) + "元/小时";
            jobPrice.setText(hourly);
            jobPrice2.setText(hourly);
            // Only one value, the hour count, goes into startTime, so the separator and endTime
            // are hidden.
            timeSeparator.setVisibility(View.GONE);
            endTime.setVisibility(View.GONE);
            startTime.setText(orderHead.getOrderTm() + "小时");
        } else if (orderHead.getSalartyType() == 2) {
            jobPrice.setText(orderHead.getPrice() + "元/天");
            jobPrice2.setText(orderHead.getPrice() + "元/天");
            startTime.setText(timeFormat.format(orderHead.getStartDt()));
            endTime.setText(timeFormat.format(orderHead.getEndDt()));
        }

        // Only the first entry of getJobDate is shown, formatted as yyyy-MM-dd and followed by the
        // day count, so the array must hold at least one date.
        jobDate.setText(dateFormat.format(orderHead.getJobDate()[0]) + "起，共计" + orderHead.getDayNum() + "天");
        jobPlace.setText(orderHead.getDetailAddress());
        jobSum.setText(orderHead.getNum() + "人");
        jobNum.setText(orderHead.getNum() + "人");
        jobContent.setText(orderHead.getDescription());
        jobContact.setText(orderHead.getName());
        jobTel.setText(orderHead.getTel());
        jobType.setText(orderHead.getTitle());
        jobType2.setText(orderHead.getOrderType().getTypeName());
        total.setText("￥" + orderHead.getPaymentAmount() + "元");
        Glide.loadImage(PublishPayActivity.this, InterfaceConstants.IMGHOST + orderHead.getOrderType().getUrl(), jobImage);
    }


    /**
     * Reads an int from the data2 extra and adjusts the bottom bar: 2 hides it, 3 reveals the look
     * and stop buttons, and any other value changes nothing. Unboxing throws if data2 is absent.
     */
    private void judgeSource() {
        int source = (Integer) getIntent().getSerializableExtra("data2");
        switch (source) {
            case 2:
                bottom.setVisibility(View.GONE);
                break;
            case 3:
                recuting_look.setVisibility(View.VISIBLE);
                recuting_stop.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }


    /**
     * Sends the order's DSN as a one-element array to confirmOrder while the wait dialog shows. On
     * success the returned info string goes to the UnionPay plugin, whose result comes back
     * through onActivityResult, and on failure it is shown as a toast.
     */
    private void pay() {
        String[] dsns = {orderHead.getOrderHeadDsn()};
        final Map<String, Object> requestParams = new HashMap();
        requestParams.put("dsns", dsns);
        waitDialog.show();
        Okhttp.postSecret(InterfaceConstants.confirmOrder, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                if (response.isFlag()) {
                    UPPayAssistEx.startPay(PublishPayActivity.this, null, null, response.getInfo(), "00");
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, requestParams);

    }


    /**
     * notPay leaves via APP.finishActivity, pay starts the wallet popup flow, and the two recuting
     * buttons fall through without any action.
     */
    @OnClick({R.id.notPay, R.id.pay, R.id.recuting_look, R.id.recuting_stop})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.notPay:
                APP.finishActivity();
                APP.finishActivity();
                break;
            case R.id.pay:
                showPayPPW();
                break;
            case R.id.recuting_look:
                break;
            case R.id.recuting_stop:

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String str = "";
        if (data != null) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("pay_result");
            // pay_result is one of: success, fail, cancel
            if (result.equalsIgnoreCase("success")) {
                str = "支付成功";
                Toa.showLong(mContext, str);
                APP.finishActivity();
                APP.finishActivity();
                goActivitySer(PositionManagerActivity.class);
            } else if (result.equalsIgnoreCase("fail")) {
                str = "支付失败！";
                Toa.showLong(mContext, str);
            } else if (result.equalsIgnoreCase("cancel")) {
                str = "用户取消了支付";
                Toa.showLong(mContext, str);
            }
        }
    }

    /**
     * window is the wallet summary popup and window2 is the password popup. params holds the
     * activity window's attributes so that each popup's dismiss listener can restore full opacity.
     */
    PopupWindow window;
    PopupWindow window2;
    WindowManager.LayoutParams params;

    /**
     * Builds a fresh popup on each call, dims the activity to 0.8 alpha and anchors the popup at
     * the bottom of the whole view. Closing it by close, confirm or the back key restores alpha
     * 1.0 through the dismiss listener.
     */
    private void showPayPPW() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_wallet_pay, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.popupwindow_anim_style);
        // With focus turned off after construction, key events stay with the activity, which is
        // why onKeyDown handles back for this popup.
        window.setFocusable(false);
        params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        window.showAtLocation(findViewById(R.id.whole), Gravity.BOTTOM, 0, 0);
        TextView acc = (TextView) view.findViewById(R.id.acc);
        TextView price = (TextView) view.findViewById(R.id.price);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        Button confirm = (Button) view.findViewById(R.id.confirm);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // Confirm dismisses this popup first, so its dismiss listener restores alpha before
        // showPayPwdPPW dims the window again for the password popup.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                showPayPwdPPW();
            }
        });
        price.setText(orderHead.getPaymentAmount() + "元");
        acc.setText(APP.getUserInfo().getTel());
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    GridPasswordView pwd;
    /**
     * The digits typed on the keypad so far. They are mirrored into pwd after every change and
     * reset to empty when the password popup closes or the server rejects them.
     */
    String password = "";

    /**
     * Shows the password popup with a ten-digit keypad plus delete and forget-password entries,
     * and every key is routed to this activity's onClick. The GridPasswordView pwd only displays
     * the string built there.
     */
    private void showPayPwdPPW() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_pay_pwd, null);
        view.setBackgroundResource(R.color.white);
        // If back is pressed while this content view holds key focus, the popup closes and the
        // event is consumed.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (window2.isShowing() && window2 != null) {
                        window2.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        pwd = view.findViewById(R.id.numPwd);
        window2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window2.setAnimationStyle(R.style.popupwindow_anim_style);
        window2.setFocusable(false);
        params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        window2.showAtLocation(findViewById(R.id.whole), Gravity.BOTTOM, 0, 0);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window2.dismiss();
            }
        });
        // Closing the popup, including after a successful check, discards the typed digits, so the
        // next opening starts empty.
        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                password = "";
            }
        });

        TextView p1 = view.findViewById(R.id.p1);
        TextView p2 = (TextView) view.findViewById(R.id.p2);
        TextView p3 = (TextView) view.findViewById(R.id.p3);
        TextView p4 = (TextView) view.findViewById(R.id.p4);
        TextView p5 = (TextView) view.findViewById(R.id.p5);
        TextView p6 = (TextView) view.findViewById(R.id.p6);
        TextView p7 = (TextView) view.findViewById(R.id.p7);
        TextView p8 = (TextView) view.findViewById(R.id.p8);
        TextView p9 = (TextView) view.findViewById(R.id.p9);
        // The keypad's zero key is p11 and its delete key is the p12 layout, and onClick maps
        // both.
        TextView p11 = (TextView) view.findViewById(R.id.p11);
        LinearLayout p12 = (LinearLayout) view.findViewById(R.id.p12);
        TextView forget = (TextView) view.findViewById(R.id.textView40);
        p1.setOnClickListener(this);
        p2.setOnClickListener(this);
        p3.setOnClickListener(this);
        p4.setOnClickListener(this);
        p5.setOnClickListener(this);
        p6.setOnClickListener(this);
        p7.setOnClickListener(this);
        p8.setOnClickListener(this);
        p9.setOnClickListener(this);
        p11.setOnClickListener(this);
        p12.setOnClickListener(this);
        forget.setOnClickListener(this);
    }


    /**
     * Posts the typed digits to findBankPassword. A flagged success closes the popup and goes on
     * to payByWallet. Otherwise the server message is shown as a toast and the keypad is cleared
     * for another try.
     */
    private void checkPwdIsCorrect(String oldPwd) {
        final Map<String, Object> requestParams = new HashMap();
        requestParams.put("bankpassword", oldPwd);
        Okhttp.postSecret(InterfaceConstants.findBankPassword, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    window2.dismiss();
                    payByWallet();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                    password = "";
                    pwd.setPassword(password);
                }
            }
        }, requestParams);
    }


    /**
     * Uses the same request shape as pay, a one-element DSN array, but posts it to orderByWallet
     * with no UnionPay step afterwards. Success shows a toast and calls APP.finishActivity twice.
     */
    private void payByWallet() {
        String[] dsns = {orderHead.getOrderHeadDsn()};
        final Map<String, Object> requestParams = new HashMap();
        requestParams.put("dsns", dsns);
        waitDialog.show();
        Okhttp.postSecret(InterfaceConstants.orderByWallet, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                if (response.isFlag()) {
                    Toa.showShort(mContext, "支付成功");
                    APP.finishActivity();
                    APP.finishActivity();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, requestParams);
    }


    /**
     * Back first closes the wallet popup, then the password popup, and reaches the default
     * handling only when neither is showing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (window != null && window.isShowing()) {
                window.dismiss();
                return true;
            } else if (window2 != null && window2.isShowing()) {
                window2.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.p1:
                password += "1";
                pwd.setPassword(password);
                break;
            case R.id.p2:
                password += "2";
                pwd.setPassword(password);
                break;
            case R.id.p3:
                password += "3";
                pwd.setPassword(password);
                break;
            case R.id.p4:
                password += "4";
                pwd.setPassword(password);
                break;
            case R.id.p5:
                password += "5";
                pwd.setPassword(password);
                break;
            case R.id.p6:
                password += "6";
                pwd.setPassword(password);
                break;
            case R.id.p7:
                password += "7";
                pwd.setPassword(password);
                break;
            case R.id.p8:
                password += "8";
                pwd.setPassword(password);
                break;
            case R.id.p9:
                password += "9";
                pwd.setPassword(password);
                break;
            case R.id.p11:
                password += "0";
                pwd.setPassword(password);
                break;
            case R.id.p12:
                if (password.length() == 1) {
                    password = "";
                    pwd.setPassword(password);
                } else if (password.length() == 0) {

                } else {
                    // Removes one character: for 123, the substring from index 0 to 2 gives 12.
                    password = TextUtils.substring(password, 0, password.length() - 1);
                    pwd.setPassword(password);
                }
                break;
            case R.id.textView40:
                goActivitySer(ZhaoHuiZhiFuPwdActivity.class);
                return;//不是输入密码，不再校验


        }
        // This check runs after every key except the forget link, so the server check fires as
        // soon as the sixth digit is typed. checkPwdIsCorrect resets a wrong password, and the
        // dismiss listener resets a correct one.
        if (password.length() == 6) {
            checkPwdIsCorrect(password);
        }
    }
}
