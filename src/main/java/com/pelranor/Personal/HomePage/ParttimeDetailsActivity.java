/*
 * Shows one part-time job posting loaded from the server, and lets the user sign up for chosen
 * dates, follow the poster, chat, call, share, open the map and browse the job calendar. onCreate
 * reads the order key and the source from the intent, then calls getdata. Its success callback
 * fills orderHead, the coordinates and agreeNum, and then init fills the views. Sign-up runs from
 * showSignTime, which copies the dates picked in a grid dialog into selectDates and passes them to
 * sign. The follow checkbox gets its look from onCheckedChanged, while its checked state comes
 * from the server replies in checkIsFollow and follow.
 */
package com.pelranor.Personal.HomePage;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pelranor.APP;
import com.pelranor.BaiduMap.MapActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.Point;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
import com.pelranor.Message.ChatActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.MyGridView;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.orhanobut.logger.Logger;
import com.squareup.timessquare.CalendarPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 兼职详情页面
 */
public class ParttimeDetailsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.timeLength)
    TextView length;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.positionNum)
    TextView positionNum;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.guanZhu)
    CheckBox guanzhu;
    @BindView(R.id.jobImage)
    ImageView jobImage;
    @BindView(R.id.jobTel)
    TextView jobTel;
    @BindView(R.id.jobContact)
    TextView jobContact;
    @BindView(R.id.jobPlace)
    TextView jobPlace;
    @BindView(R.id.jobContent)
    TextView jobContent;
    @BindView(R.id.jobDate)
    TextView jobDate;
    @BindView(R.id.jobTimeLength)
    LinearLayout jobTimeLength;
    @BindView(R.id.jobTimeRange)
    LinearLayout jobTimeRange;
    @BindView(R.id.jobPrice)
    TextView jobPrice;
    @BindView(R.id.jobType)
    TextView jobType;
    @BindView(R.id.jobType2)
    TextView jobType2;
    @BindView(R.id.jobPrice2)
    TextView jobPrice2;
    @BindView(R.id.jobSum)
    TextView jobSum;
    @BindView(R.id.jobSum2)
    TextView jobSum2;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyCreditCode)
    TextView companyCreditCode;
    @BindView(R.id.companyGrade)
    RatingBar companyGrade;
    @BindView(R.id.parttimeAddress)
    LinearLayout parttimeAddress;
    @BindView(R.id.lianxishangjia)
    TextView lianxishangjia;
    @BindView(R.id.lianxishangjia1)
    ImageView lianxishangjia1;
    /**
     * Null until the details request succeeds; click relies on this to ignore every tap except
     * complain before then.
     */
    OrderHead orderHead;
    UserInfo userinfo;
    /**
     * Order key from the intent extra "dsn", sent as orderHeadDsn to load the details.
     */
    String dsn;
    String la;
    String lon;
    /**
     * Intent extra "source", 0 when absent; any value other than 1 hides the bottom action bar in
     * onCreate.
     */
    int source;
    AlertDialog dialog;
    /**
     * Count parsed from the details reply's info1; init subtracts it from orderHead's num to get
     * the places left and to decide whether the job is full.
     */
    int agreeNum;
    /**
     * Created in init and refilled from the grid adapter's selection each time the sign dialog is
     * confirmed.
     */
    List<String> selectDates;
    /**
     * Job-date popup; onKeyDown checks it so Back closes the popup before it reaches the activity.
     */
    PopupWindow window;
    CalendarPickerView dialogView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime_details);
        ButterKnife.bind(this);
        dsn = getIntent().getStringExtra("dsn");
        source = getIntent().getIntExtra("source", 0);
        if (source != 1)
            bottom.setVisibility(View.GONE);
        // Read before getdata because init reads the auth status to decide whether the poster's
        // phone is shown.
        userinfo = APP.getUserInfo();
        getdata();

    }

    private void getdata() {
        showLoadDialog();
        Map<String, Object> m = new HashMap<>();
        m.put("orderHeadDsn", dsn);
        // Posts orderHeadDsn; when the flag is set, info holds the order as JSON and info1 the
        // agreed count as an integer string, and init runs only after both are stored; otherwise
        // info is shown as a toast. The loading dialog is dismissed on both success and error.
        Okhttp.postSecret(InterfaceConstants.getOrderDetails, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                dismissLoadDialog();
                if (response.isFlag()) {
                    orderHead = Jackson.Json2Bean(response.getInfo(), OrderHead.class);
                    la = orderHead.getMapLatitude();
                    lon = orderHead.getMapLongitude();
                    agreeNum = Integer.parseInt(response.getInfo1());
                    init();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissLoadDialog();
            }
        }, m);
    }

    public void init() {
        selectDates = new ArrayList<>();
        // The follow check is asynchronous, so its setChecked usually arrives after the listener
        // below is attached, and onCheckedChanged then restyles the button.
        checkIsFollow();
        guanzhu.setOnCheckedChangeListener(this);

        // Salary type 1 shows an hourly rate: price divided by orderTm, rounded half-up to two
        // decimals, e.g. price 100 and orderTm 3 give "33.33元/小时", and the hours row is shown.
        // Type 2 shows the price per day and the start/end time row instead. Any other type leaves
        // both price views and layouts as the layout defines them.
        if (orderHead.getSalartyType() == 1) {
            String hourly = orderHead.getPrice().divide(new BigDecimal(orderHead.getOrderTm()),2,BigDecimal.ROUND_HALF_UP) + "元/小时";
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
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Shows the start date as yyyy-MM-dd followed by dayNum as the total day count; the start
        // and end times below come from the same dates in HH:mm.
        jobDate.setText(dateFormat.format(orderHead.getStartDt()) + "起，共计" + orderHead.getDayNum() + "天");
        startTime.setText(timeFormat.format(orderHead.getStartDt()));
        endTime.setText(timeFormat.format(orderHead.getEndDt()));
        jobPlace.setText(orderHead.getDetailAddress());
        jobSum.setText(orderHead.getNum() + "人");
        // Shows the remaining places only when some are left, e.g. num 10 and agreeNum 4 give
        // "10人(剩余6名额)"; when they are equal, only "10人" is shown.
        if (orderHead.getNum() - agreeNum == 0) {
            jobSum2.setText(orderHead.getNum() + "人");
        } else {
            jobSum2.setText(orderHead.getNum() + "人(剩余" + (orderHead.getNum() - agreeNum) + "名额)");
        }
        jobContent.setText(orderHead.getDescription());
        // The contact name is masked to its first character followed by "**".
        jobContact.setText(orderHead.getName().substring(0, 1) + "**");
        // The phone number and both call buttons appear only when authStatus is 2; otherwise the
        // phone view shows a red hint and both call views are hidden.
        if (userinfo.getAuthStatus() != 2) {
            jobTel.setText("实名认证成功后可查看");
            jobTel.setTextColor(Color.parseColor("#ff0000"));
            lianxishangjia.setVisibility(View.GONE);
            lianxishangjia1.setVisibility(View.GONE);
        } else
            jobTel.setText(orderHead.getTel());
        jobType.setText(orderHead.getTitle());
        jobType2.setText(orderHead.getOrderType().getTypeName());
        // TextUtils.isEmpty covers both null and empty, and in either case the masked contact name
        // stands in for the company name.
        if (TextUtils.isEmpty(orderHead.getRecruitName()))
            companyName.setText(orderHead.getName().substring(0, 1) + "**");
        else
            companyName.setText(orderHead.getRecruitName());
        positionNum.setText(orderHead.getRecruitCount() + "职位");
        Point p = orderHead.getPoint();
        // With no ratings yet the score shows 3. Otherwise it is total divided by num as a float,
        // e.g. total 14 and num 3 give about 4.67. The text is formatted with df, while the bar
        // takes the raw value.
        if (p.getNum() == 0) {
            companyCreditCode.setText("3分");
            companyGrade.setRating(3);
        } else {
            float grade = ((float) p.getTotal()) / p.getNum();
            companyCreditCode.setText(df.format(grade)+"分");
            companyGrade.setRating(grade);
        }
        Glide.loadImage(this, InterfaceConstants.IMGHOST + orderHead.getOrderType().getUrl(), jobImage);
        // A full job greys out the sign button, makes it unclickable and relabels it.
        if (orderHead.getNum() <= agreeNum) {
            sign.setClickable(false);
            sign.setBackgroundColor(Color.parseColor("#999999"));
            sign.setText("已招满");
            sign.setTextColor(Color.parseColor("#ffffff"));
        }
        // The deadline is 23:59:59 local time on the first entry of getJobDate. getYear and
        // getMonth return the same 1900-based year and 0-based month that this Date constructor
        // expects, so the day carries over unchanged. Once that moment has passed, the sign button
        // is greyed and made unclickable but keeps its text.
        Date now = new Date();
        Date deadline = new Date(orderHead.getJobDate()[0].getYear(),orderHead.getJobDate()[0].getMonth(),
                orderHead.getJobDate()[0].getDate(),23,59,59);
        if (now.getTime() > deadline.getTime()) {
            sign.setBackgroundColor(Color.parseColor("#999999"));
            sign.setClickable(false);
        }

    }

    @OnClick({R.id.talk, R.id.share, R.id.sign, R.id.parttimeAddress, R.id.showJobDates, R.id.lianxishangjia1,
            R.id.lianxishangjia, R.id.guanZhu, R.id.companyDetails, R.id.complain})
    public void click(View v) {
        // Before the details arrive, only complain works; every other tapped view returns here
        // because its case reads orderHead.
        if (orderHead == null && v.getId() != R.id.complain) return;//兼职详情还没有返回
        switch (v.getId()) {
            case R.id.talk:
                startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", orderHead.getUserDsn()));
                break;
            case R.id.share:
                showShare(orderHead.getOrderHeadDsn());
                break;
            case R.id.sign:
                showSignTime();
                break;
            case R.id.parttimeAddress:
                // Opens the map with the latitude and longitude strings from the details reply,
                // plus the address.
                goActivitySer(MapActivity.class, la, lon, orderHead.getDetailAddress());
                break;
            case R.id.showJobDates:
                showPopWindow();
                break;
            case R.id.lianxishangjia1:
                lianXiShangJia();
                break;
            case R.id.lianxishangjia:
                lianXiShangJia();
                break;
            case R.id.guanZhu:
                follow();
                break;
            case R.id.companyDetails:
                goActivitySer(CompanyDetailsActivity.class, orderHead.getUserDsn());
                break;
            case R.id.complain:
                complain();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only restyles the box. It fires both for user taps and for the programmatic setChecked
        // calls in follow and checkIsFollow.
        if (isChecked) {
            guanzhu.setText("已关注");
            guanzhu.setBackgroundResource(R.drawable.button_corners_main);
        } else {
            guanzhu.setText("+关注");
            guanzhu.setBackgroundResource(R.drawable.button_corners_button1);
        }

    }

    private void follow() {
        waitDialog.show();
        Map<String, Object> m = new HashMap<>();
        m.put("relationDsn", orderHead.getUserDsn());
        // The request toggles the relation on the server side. A successful reply whose info
        // equals "取消关注成功" means unfollowed, and any other successful reply means followed, and the
        // box is set to match. On failure the toast shows info and the box keeps the state the tap
        // gave it.
        Okhttp.postSecret(InterfaceConstants.followCompany, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                if (response.isFlag())
                    if (TextUtils.equals(response.getInfo(), "取消关注成功")) {
                        guanzhu.setChecked(false);
                        Toa.showShort(mContext, "已取消关注");
                    } else {
                        guanzhu.setChecked(true);
                        Toa.showShort(mContext, "关注成功");
                    }
                else
                    Toa.showShort(mContext, response.getInfo());
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                waitDialog.dismiss();
            }
        }, m);


    }

    private void checkIsFollow() {
        Map<String, Object> m = new HashMap<>();
        m.put("relationDsn", orderHead.getUserDsn());
        Okhttp.postSecret(InterfaceConstants.getMyRelationNo, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // A set flag means the user already follows this poster; there is no error
                // override, so on a network error the box keeps its current state.
                guanzhu.setChecked(response.isFlag());

            }
        }, m);
    }

    private void showSignTime() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_date, null);
        builder.setView(view);
        // Kept in a field so the confirm and cancel listeners can dismiss it.
        dialog=builder.create();
        MyGridView gridView = (MyGridView) view.findViewById(R.id.gridView4);
        Button confirm = (Button) view.findViewById(R.id.confirm);
        Button cancel = (Button) view.findViewById(R.id.cancle);
        // The grid lists the order's job dates, and the adapter's list collects the entries the
        // user picks.
        Date[] dates = orderHead.getJobDate();
        SignGridViewAdapter gridViewAdapter = new SignGridViewAdapter(mContext,dates);
        gridView.setAdapter(gridViewAdapter);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDates.clear();
                selectDates.addAll(gridViewAdapter.list);
                Logger.object(selectDates);
                // With nothing picked, confirm does nothing and the dialog stays open.
                if (selectDates.size() != 0) {
                    sign(selectDates);
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void sign(List list) {
        waitDialog.show();
        Map<String, Object> m = new HashMap<>();
        // Sends the picked dates as an array together with the order key and the poster's userDsn.
        // On success the server message is shown and APP.finishActivity is called.
        m.put("jobDate", list.toArray());
        m.put("orderDsn", orderHead.getOrderHeadDsn());
        m.put("userDsn", orderHead.getUserDsn());
        Okhttp.postSecret(InterfaceConstants.signUp, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                if (response.isFlag()) {
                    Toa.showShort(mContext, response.getInfo());
                    APP.finishActivity();
                } else
                    Toa.showShort(mContext, response.getInfo());
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                waitDialog.dismiss();
            }
        }, m);
    }

    public void showPopWindow() {
        final List<Date> jobdates = Arrays.asList(orderHead.getJobDate());
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_job_date, null);
        LinearLayout back = (LinearLayout) view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        dialogView = (CalendarPickerView) view.findViewById(R.id.calendar_view);
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        // The calendar runs from the job's start date to one month after today. It opens in
        // multiple-selection mode with every job date preselected, and displayOnly keeps the user
        // from changing the selection.
        dialogView.init(orderHead.getStartDt(), nextMonth.getTime())
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(jobdates).displayOnly();
        dialogView.setDateTypeface(Typeface.SERIF);
        // Created focusable and then set non-focusable, so key events stay with the activity and
        // Back reaches onKeyDown.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setAnimationStyle(R.style.popupwindow_anim_style);
        window.setFocusable(false);
        window.showAtLocation(findViewById(R.id.whole), Gravity.BOTTOM, 0, 0);
    }

    private void lianXiShangJia() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // Dials whatever jobTel currently shows. ACTION_DIAL only opens the dialer with the number
        // filled in and does not place the call.
        Uri data = Uri.parse("tel:" + jobTel.getText().toString());
        intent.setData(data);
        startActivity(intent);
    }

    private void complain() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // Opens the dialer with a fixed complaint number; unlike the other taps, this works before
        // the details have loaded.
        Uri data = Uri.parse("tel:0000-00000000");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open popup and consumes the key; otherwise normal handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (window != null) && window.isShowing()) {
            window.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Folder under the external storage root; saveBitmap creates it when needed.
     */
    public static final String ROOT_DIR =
            Environment.getExternalStorageDirectory() + "/pelranor/";

    private void showShare(String orderHeadDsn) {
        // The logo is written to share.jpg first so that setImagePath below points at an existing
        // file, and the SDK is initialised before the share dialog is built.
        saveBitmap(ROOT_DIR + "share.jpg", BitmapFactory.decodeResource(getResources(), R.mipmap.logo2));
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(orderHead.getTitle());
        // The same order page address with the order key appended is used for the title link, the
        // text, the url and the site url.
        oks.setTitleUrl("http://www.parttime-app.example/order/order-getorderInfo.htm?orderHead.orderHeadDsn=" + orderHeadDsn);
        oks.setText(orderHead.getDescription()
                + "http://www.parttime-app.example/order/order-getorderInfo.htm?orderHead.orderHeadDsn=" + orderHeadDsn);
        oks.setUrl("http://www.parttime-app.example/order/order-getorderInfo.htm?orderHead.orderHeadDsn=" + orderHeadDsn);
        oks.setImageUrl("http://resources.sample-host.example:8090/2017-10-26/8a2bf8035f566402015f566cc7ae0000/751/TXFGu4DgGV");
        oks.setImagePath(ROOT_DIR + "share.jpg");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.parttime-app.example/order/order-getorderInfo.htm?orderHead.orderHeadDsn=" + orderHeadDsn);
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Deletes any existing file at the path and creates missing parent folders. It then writes the
     * bitmap as JPEG at quality 80 and returns the result that compress reports.
     */
    public static boolean saveBitmap(String path, Bitmap bm) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            return bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }
}
