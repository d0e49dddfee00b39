/*
 * Shows the details of one job order before the user confirms and pays for it. The WorkRequest
 * passed in the launching intent supplies the order number and the chosen work dates. onCreate
 * fetches the order, and only a successful reply fills orderHead, draws the page and asks whether
 * the user already follows the publisher. Every click goes through click, which ignores all
 * targets but the insurance link until orderHead is present. Payment is gated on the terms
 * checkbox, which the insurance page's result can also set, and an accepted payment request hands
 * the returned AliPayment to the pay screen.
 */
package com.pelranor.Personal.HomePage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.BaiduMap.MapActivity;
import com.pelranor.Entity.AliPayment;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.Point;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.Pay.PayDemoActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.squareup.timessquare.CalendarPickerView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 确认报名页面
 */

public class MyOrderConfirmActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.guanZhu)
    CheckBox guanzhu;
    @BindView(R.id.jobImage)
    ImageView jobImage;
    @BindView(R.id.jobType)
    TextView jobType;
    @BindView(R.id.jobPrice)
    TextView jobPrice;
    @BindView(R.id.jobSum2)
    TextView jobSum2;
    @BindView(R.id.jobPlace)
    TextView jobPlace;
    @BindView(R.id.parttimeAddress)
    LinearLayout parttimeAddress;
    @BindView(R.id.jobType2)
    TextView jobType2;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.jobSum)
    TextView jobSum;
    @BindView(R.id.jobPrice2)
    TextView jobPrice2;
    @BindView(R.id.jobDate)
    TextView jobDate;
    @BindView(R.id.jobContent)
    TextView jobContent;
    @BindView(R.id.jobContact)
    TextView jobContact;
    @BindView(R.id.jobTel)
    TextView jobTel;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyGrade)
    RatingBar companyGrade;
    @BindView(R.id.companyCreditCode)
    TextView companyCreditCode;
    @BindView(R.id.positionNum)
    TextView positionNum;
    @BindView(R.id.jobTimeLength)
    LinearLayout jobTimeLength;
    @BindView(R.id.jobTimeRange)
    LinearLayout jobTimeRange;
    @BindView(R.id.timeLength)
    TextView length;
    @BindView(R.id.insNum)
    LinearLayout insInfo;
    @BindView(R.id.checkBox)
    CheckBox isRead;
    @BindView(R.id.ins)
    TextView ins;
    @BindView(R.id.textView320)
    TextView confirmPay;//确认支付


    /**
     * Read from the intent in onCreate; its job dates feed the date summary and the calendar
     * popup.
     */
    WorkRequest workRequest;//工作请求对象
    /**
     * Null until getdata succeeds; click, init, checkIsFollow and showPopWindow all read it.
     */
    OrderHead orderHead;//订单头对象
    String dsn;//请求的订单号
    /**
     * The job-date popup, kept so both the back key and the popup's own back row can dismiss it.
     */
    PopupWindow window;
    CalendarPickerView dialogView;


//=================================================================================================以下是方法

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_confirm);
        ButterKnife.bind(this);

        // The launching intent must carry a WorkRequest under data1 with an OrderHead attached, or
        // the next line has no order number to read.
        workRequest = (WorkRequest) getIntent().getSerializableExtra("data1");
        dsn = workRequest.getOrderHead().getOrderHeadDsn();
        insInfo.setVisibility(View.VISIBLE);
        // Payment stays clickable only while the terms box is ticked, and this listener keeps that
        // in step.
        isRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == false) {
                    confirmPay.setClickable(false);//确定支付不可使用
                } else {
                    confirmPay.setClickable(true);
                }
            }
        });
        // Set after ButterKnife.bind because attaching a click listener marks a view clickable.
        // Without this line, payment would start enabled even with the box unticked.
        confirmPay.setClickable(isRead.isChecked());

        getdata();
    }


    //========================================================================
//向服务器请求订单详情
    private void getdata() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderHeadDsn", dsn);
        // When the reply's flag is false, the server's info text is shown as a toast and orderHead
        // stays null. The page then stays unfilled and most clicks are ignored.
        Okhttp.postSecret(InterfaceConstants.getOrderDetails, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    orderHead = Jackson.Json2Bean(response.getInfo(), OrderHead.class);
                    // init runs before checkIsFollow, so the follow box's listener is already
                    // attached when the follow state arrives and its text and background update
                    // with it.
                    init();
                    checkIsFollow();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, params);
    }


    public void init() {
        guanzhu.setOnCheckedChangeListener(this);
        // Salary type 1 is shown per hour: the total price is divided by the order hours to two
        // decimals, rounding half up, so price 100 over 8 hours gives 12.50元/小时, and the
        // hour-count row replaces the time-range row. Type 2 shows the price per day with the
        // range row. Any other type leaves the price and both rows as laid out.
        if (orderHead.getSalartyType() == 1) {
            String hourly = orderHead.getPrice().divide(new BigDecimal(orderHead.getOrderTm()), 2, BigDecimal.ROUND_HALF_UP) + "元/小时";
            jobPrice.setText(hourly);
            jobPrice2.setText(hourly);
            jobTimeLength.setVisibility(View.VISIBLE);
            jobTimeRange.setVisibility(View.GONE);
            length.setText(orderHead.getOrderTm() + "小时");
        } else if (orderHead.getSalartyType() == 2) {
            jobPrice.setText(orderHead.getPrice() + "元/天");
            jobPrice2.setText(orderHead.getPrice() + "元/天");
            jobTimeLength.setVisibility(View.GONE);
            jobTimeRange.setVisibility(View.VISIBLE);
        }
        //零工基本信息
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        // Expects at least one job date: the first is shown as the start and the array length as
        // the day count, so three dates read as the first date followed by 起，共报名3天.
        jobDate.setText(workRequest.getJobDate()[0] + "起，共报名" + workRequest.getJobDate().length + "天");//日期
        startTime.setText(sf.format(orderHead.getStartDt()));//时间
        endTime.setText(sf.format(orderHead.getEndDt()));
        jobPlace.setText(orderHead.getDetailAddress());//工作地点
        jobSum.setText(orderHead.getNum() + "人");//招聘人数
        jobSum2.setText(orderHead.getNum() + "人");
        jobContent.setText(orderHead.getDescription());//职位描述
        jobContact.setText(orderHead.getName());//联系人
        jobTel.setText(orderHead.getTel());//电话
        jobType.setText(orderHead.getTitle());//零工标题类型
        jobType2.setText(orderHead.getOrderType().getTypeName());//零工类型
        //企业基本信息
        if (TextUtils.isEmpty(orderHead.getRecruitName())) {
            companyName.setText(orderHead.getName());//公司名称
        } else {
            companyName.setText(orderHead.getRecruitName());//公司名称
        }
        positionNum.setText(orderHead.getRecruitCount() + "职位");//发布职位数

        Point point = orderHead.getPoint();
        // A publisher with no ratings is shown as 3. Otherwise the score is total over count in
        // float, so a total of 14 over 4 ratings gives 3.5, used for both the text and the stars.
        if (point.getNum().intValue() == 0) {
            companyCreditCode.setText("3分");
            companyGrade.setRating(3);
        } else {
            float grade = (float) point.getTotal().intValue() / point.getNum().intValue();
            companyCreditCode.setText(df.format(grade) + "分");//信用值(评分)
            companyGrade.setRating(grade);//滑动条进度
        }

        Glide.loadImage(this, InterfaceConstants.IMGHOST + orderHead.getOrderType().getUrl(), jobImage);
    }


    //监听点击事件
    @OnClick({R.id.textView320, R.id.parttimeAddress, R.id.companyDetails, R.id.showJobDates, R.id.ins})
    public void click(View view) {
        // The insurance page needs no order data, so only it works before the details arrive;
        // every other case reads orderHead.
        if (orderHead == null && view.getId() != R.id.ins) return;//订单详情还没有返回
        switch (view.getId()) {
            case R.id.textView320://确认支付
                confirmSafe();
                break;
            case R.id.parttimeAddress://工作地点
                goActivitySer(MapActivity.class, orderHead.getMapLatitude(), orderHead.getMapLongitude());
                break;
            case R.id.ins://保险
                startActivityForResult(new Intent(mContext, BaoXianActivity.class), 1);
                break;
            case R.id.showJobDates://查看日期
                showPopWindow();
                break;
            case R.id.companyDetails://企业详情
                goActivitySer(CompanyDetailsActivity.class, orderHead.getUserDsn());
                break;

        }
    }


    /**
     * 关注按钮
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reached both when the user taps the box and when checkIsFollow sets it. Either way only
        // the look changes here; no follow request is sent.
        if (isChecked) {
            guanzhu.setText("已关注");
            guanzhu.setBackgroundResource(R.drawable.button_corners_main);//设置背景色
        } else {
            guanzhu.setText("+关注");
            guanzhu.setBackgroundResource(R.drawable.button_corners_button1);
        }
    }

    /**
     * 从服务器获得是否已关注该发布者
     */
    private void checkIsFollow() {
        Map<String, Object> p = new HashMap<>();
        p.put("relationDsn", orderHead.getUserDsn());
        Okhttp.postSecret(InterfaceConstants.getMyRelationNo, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // The reply's flag is taken as the follow state, so any refused reply also shows
                // as not followed.
                guanzhu.setChecked(response.isFlag());
            }


        }, p);
    }


    public void showPopWindow() {
        // The date array is turned into JSON and back to get a List<Date> for the calendar's
        // selection.
        List<Date> jobdates = Jackson.Json2List(Jackson.Obj2Json(workRequest.getJobDate()), Date.class);
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_job_date, null);
        LinearLayout back = (LinearLayout) view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        dialogView = (CalendarPickerView) view.findViewById(R.id.calendar_view);
        Calendar nextYear = Calendar.getInstance();
        // The calendar range runs from the order's start time to one month from now. The job dates
        // are preselected and the view is display-only, so taps cannot change them.
        nextYear.add(Calendar.MONTH, 1);
        dialogView.init(orderHead.getStartDt(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(jobdates)
                .displayOnly();
        dialogView.setDateTypeface(Typeface.SERIF);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setAnimationStyle(R.style.popupwindow_anim_style);
        // With the popup not focusable, key events reach the activity, which is why onKeyDown
        // dismisses it on back.
        window.setFocusable(false);
        window.showAtLocation(findViewById(R.id.whole), Gravity.BOTTOM, 0, 0);
    }


    //========================================================================
    //确认支付
    private void confirmSafe() {
        // Dismissed at the start of the success callback, before the reply's flag is checked.
        waitDialog.show();
        Map<String, Object> params = new HashMap<>();
        // The server takes an array of order numbers; this page sends just its one.
        params.put("dsns", new String[]{orderHead.getOrderHeadDsn()});
        Okhttp.postSecret(InterfaceConstants.confirmSafe, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                if (response.isFlag()) {
                    AliPayment aliPayment = (AliPayment) Jackson.Json2Bean(response.getInfo(), AliPayment.class);
                    goActivitySer(PayDemoActivity.class, aliPayment);//支付页面（生成订单后）
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }


        }, params);
    }

    //========================================================================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open date popup and consumes the key. Only when no popup is showing
        // does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && window != null && window.isShowing()) {
            window.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the insurance page returns: 1 ticks the terms box and 2
        // clears it. Any other value, including a cancel, leaves the box as it was.
        switch (resultCode) {
            case 1:
                isRead.setChecked(true);//已经阅读保险条款并同意，
                break;
            case 2:
                isRead.setChecked(false);//未勾选
                break;
        }
    }
}
