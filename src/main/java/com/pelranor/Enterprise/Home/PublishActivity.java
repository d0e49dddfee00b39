/*
 * Collects a job order from a form and submits it, after checking that a bank card is on file and
 * a payment password has been set. onCreate builds the two list adapters, loads city names from a
 * bundled asset, and requests the job types and past orders; each reply refills a shared list in
 * place. Dialogs for pay type, dates, hours and job type write their choices into fields and
 * labels. The publish path then goes bindCard check, then password check over the network, then
 * local validation, then the saveOrder request. Location and city code come back through
 * onActivityResult or from a past order.
 */
package com.pelranor.Enterprise.Home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelranor.APP;
import com.pelranor.BaiduMap.WorkPlaceActivity;
import com.pelranor.City.CityEntity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.OrderType;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Wallet.NumPasswordActivity;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.pelranor.Zzzz.wheel.LoopView;
import com.orhanobut.logger.Logger;
import com.squareup.timessquare.CalendarPickerView;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishActivity extends BaseActivity {

    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.jobPlace)
    EditText jobPlace;
    @BindView(R.id.timeLength1)
    EditText timeLength1;
    @BindView(R.id.timeLength2)
    TextView timeLength2;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.sheng)
    TextView sheng;
    @BindView(R.id.qu)
    TextView qu;
    @BindView(R.id.shi)
    TextView shi;
    @BindView(R.id.shengShiQu)
    LinearLayout shengShiQu;
    @BindView(R.id.button8)
    Button publish;
    @BindView(R.id.date_pick)
    TextView datePick;
    @BindView(R.id.history)
    LinearLayout history;
    @BindView(R.id.tittle)
    EditText jobTittle;
    @BindView(R.id.jobContacts)
    EditText jobContacts;
    @BindView(R.id.jobTel)
    EditText jobTel;
    @BindView(R.id.time_pick)
    TextView timePick;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.jobDescription)
    EditText jobDescription;
    @BindView(R.id.checkBox3)
    CheckBox isRead;
    @BindView(R.id.single)
    TextView single;
    @BindView(R.id.all)
    TextView all;

    @BindView(R.id.payWay)
    LinearLayout payWay;
    @BindView(R.id.pop)
    LinearLayout pop;
    @BindView(R.id.peopleNum)
    EditText peopleNum;
    @BindView(R.id.textView55)
    TextView jobType;


    /**
     * Re-inflated on each date-label click, so it holds only the picker of the most recent dialog.
     */
    private CalendarPickerView dialogView;   //选择时间dialog
    private AlertDialog theDialog;
    /**
     * Kept as fields so onKeyDown can close them if they are showing.
     */
    Dialog cardDialog;//银行卡dialog
    Dialog paywordDialog;//支付密码dialog

    /**
     * Read once in onCreate from APP; the publish button reads its bank name and card number.
     */
    SubAccountBindCard bindCard;

    List<CityEntity> mCities = new ArrayList<>();//城市信息
    /**
     * Also picks the validation branch in publish: "2" needs the start and end time picker, "1"
     * needs the typed hour count.
     */
    String mJobSalaryType = "2";//支付类型 小时-天  1 ：小时开薪 2：天开薪
    /**
     * Flipped between "1" and "2" by the payWay click and sent unchanged as payType.
     */
    String mPayWay = "1"; //支付方式 1-全包费用 2-自主交付
    String startTime, endTime;//工作时间
    /**
     * Strings built from doubles in onActivityResult, or copied from a past order in setData;
     * publish asks for a location only when both are still null.
     */
    String mLatitude, mLongitude;//经纬度
    /**
     * Looked up by district name in mCities, or copied from a past order.
     */
    String mCityCode;//城市代码
    String mPlace;//区域

    List<OrderHead> historyOrders = new ArrayList<>();//历史发单数据
    List<OrderType> orderTypes = new ArrayList<>();
    /**
     * Stays null until the calendar dialog's confirm button is pressed; publish relies on the date
     * label check to avoid reaching it earlier.
     */
    List<Date> selectedDates;//选中的所有日期

    String mJobTitle;//任务名称
    /**
     * Set only by the job-type dialog; a past order copied in by setData leaves it unchanged.
     */
    String typeDsn;//类型编号
    String mJobSalary;//薪酬
    String mJobNum;//任务人数
    String mJobDate;//工作日期
    String mJobTime;//工作时间
    String mJobDescrption;//任务描述
    String mJobPlace;//工作地点

    PublistHistoryAdapter publistHistoryAdapter;
    PopupWindow publishHistoryPPW;
    JobTypeAda jobTypeAda;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        // The adapters are built before the requests below, because each reply calls
        // notifyDataSetChanged on them.
        publistHistoryAdapter = new PublistHistoryAdapter(mContext, historyOrders);
        jobTypeAda= new JobTypeAda(mContext, orderTypes);
        getCities();//获取城市
        init();
        getPublishHistory();
        getOrderType();
        // Read after the requests are sent; it is only used later, when the publish button is
        // clicked.
        bindCard = APP.getBankCard();
    }

    /**
     * 初始化
     */
    public void init() {
        // Binds the date label's click listener, and fixes the date range once, when init runs.
        datePick();
        // This has to run after ButterKnife.bind: View.setOnClickListener makes a view clickable
        // again, so disabling the button before binding would be undone. It stays disabled until
        // the agreement box is ticked.
        publish.setClickable(false);

        //checkbox的listener
        isRead.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clickability and look are switched together, so the button only looks active
                // when it can be pressed.
                publish.setClickable(isChecked);
                if (isChecked == true) {
                    publish.setBackgroundResource(R.drawable.button_corners_main);
                    publish.setTextColor(getResources().getColor(R.color.white));
                } else {
                    publish.setBackgroundResource(R.drawable.button_biankuang);
                    publish.setTextColor(getResources().getColor(R.color.textColor));

                }

            }
        });

    }

    @OnClick({R.id.history, R.id.time_pick, R.id.button8, R.id.payType, R.id.payWay,R.id.doLocation,R.id.textView70,R.id.jobType,R.id.doLocation2})
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.history:
                // The list and label arguments are not read by showPopupWindowText; it always
                // shows historyOrders through its adapter.
                showPopupWindowText(pop, historyOrders, null);
                break;
            case R.id.jobType:
                showJobType();
                break;
            case R.id.payType:
                choosePayType();
                break;
            case R.id.time_pick:
                showTimePick();
                break;
            case R.id.payWay: //点单"全包费用-自主交付"
                // Toggles the option: "1" highlights the all-inclusive tab, "2" highlights the
                // self-delivered tab, and each click moves to the other.
                if (mPayWay.equals("1")) {
                    all.setBackgroundResource(R.color.gray);
                    single.setBackgroundResource(R.color.main);
                    mPayWay = "2";
                } else {
                    all.setBackgroundResource(R.color.main);
                    single.setBackgroundResource(R.color.gray);
                    mPayWay = "1";
                }
                break;
            case R.id.doLocation:
                i=new Intent(mContext,WorkPlaceActivity.class);
                // doLocation and doLocation2 open the same screen with the same request code;
                // onActivityResult reads what it returns by result code only.
                startActivityForResult(i,1);
                break;
            case R.id.doLocation2:
                i=new Intent(mContext,WorkPlaceActivity.class);
                startActivityForResult(i,1);
                break;
            case R.id.textView70:
                // onActivityResult ticks the agreement box whenever any started screen returns
                // result code 2.
                startActivityForResult(new Intent(mContext,PaymentActivity.class),1);

                break;
            case R.id.button8: //发布任务
                // Both the bank name and the card number must be non-empty; if either is missing,
                // the user gets a dialog that can open HomeActivity with page 3 in place of
                // publishing.
                if (TextUtils.isEmpty(bindCard.getBankname()) || TextUtils.isEmpty(bindCard.getBankcardno())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("未绑定银行卡，不能发布。");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(mContext, HomeActivity.class);
                            i.putExtra("page", 3);
                            startActivity(i);
                            dialog.dismiss();
                        }
                    });
                    cardDialog = builder.create();
                    cardDialog.show();
                } else {
                    //检查支付密码
                    getPatPwdIsSetted();
                }
                break;

        }
    }




    //选择支付类型
    private void choosePayType() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_type, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        final TextView day = (TextView) view.findViewById(R.id.day);
        TextView hour = (TextView) view.findViewById(R.id.hour);
        day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day pay shows the start and end time picker and hides the hour-count input,
                // which matches the validation branch for "2" in publish.
                payType.setText(day.getText());
                mJobSalaryType = "2";
                timeLength1.setVisibility(View.GONE);
                timeLength2.setVisibility(View.GONE);
                timePick.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hourly pay does the reverse: it shows the hour-count input and its label and
                // hides the time picker.
                payType.setText(hour.getText());
                mJobSalaryType = "1";
                timeLength1.setVisibility(View.VISIBLE);
                timeLength2.setVisibility(View.VISIBLE);
                timePick.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    // 选择日期
    private void datePick() {
        // Get a Calendar instance. This is used to provide a min and max date
        // for the date picker.
        final Calendar nextMonth = Calendar.getInstance();
        // The upper bound is one month after the moment init ran, not after the moment of the
        // click.
        nextMonth.add(Calendar.MONTH, 1);    //用户只能选择当前时间后一个月的任务时间

        //获取当前时间，用于设置初始时间
        final Calendar today = Calendar.getInstance();
        // Adding zero months leaves it at the current time, so the range starts at the time init
        // ran.
        today.add(Calendar.MONTH, 0);

        datePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Used only as the dialog title, showing the current day in a Chinese
                // year-month-day form.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd");
                String title = format.format(new Date());

                // 注入一个自定义的视图对象，这个视图需要能装下CalendarPickerView
                showCalendarInDialog(title, R.layout.dialog_calendar);

                // Each open resets the selection to the current day alone, so days picked earlier
                // are not shown again, even though selectedDates still holds them until the next
                // confirm.
                dialogView.init(today.getTime(), nextMonth.getTime())
                        .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                        .withSelectedDate(new Date());

            }
        });
    }

    private void showCalendarInDialog(String title, int layoutResId) {
        dialogView =
                (CalendarPickerView) getLayoutInflater().inflate(layoutResId, null, false);
        theDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // With MULTIPLE mode the days need not be next to each other. The label
                        // shows only the first and last entries joined by " - ", so gaps between
                        // them are not shown, while publish still sends every chosen day.
                        selectedDates = dialogView.getSelectedDates();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        //显示所选日期
                        if (selectedDates.size() != 0) {
                            String dates = format.format(selectedDates.get(0));
                            dates += " - ";
                            dates += format.format(selectedDates.get(selectedDates.size() - 1));
                            datePick.setText("  " + dates + "  ");
                        } else {
                            // An empty selection puts back the placeholder text; publish compares
                            // the label against "+工作日期" to decide whether dates were chosen.
                            datePick.setText(R.string.add_work_date);
                        }
                        dialogInterface.dismiss();
                    }
                })
                .create();

        theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Log.d("日期选择", "onShow: fix the dimens!");
                // Called once the dialog is showing, so the picker is sized inside the dialog
                // window.
                dialogView.fixDialogDimens();
            }
        });
        theDialog.show();
    }



    //选择兼职类型
    private void showJobType() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_type, null);
        builder.setView(view);
        ListView lv= (ListView) view.findViewById(R.id.listView5);
        // The list shows orderTypes through the shared adapter, so it is empty until
        // getOrderType's reply has arrived.
        lv.setAdapter(jobTypeAda);
        final Dialog dialog = builder.create();
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes orderTypes directly: the visible name goes to the label,
                // and the type number goes to typeDsn for the request.
                jobType.setText(orderTypes.get(position).getTypeName());
                typeDsn=orderTypes.get(position).getOrderTypeDsn();
                dialog.dismiss();
            }
        });

    }


    //获取兼职类型
    private void getOrderType(){

        Okhttp.postWithToken(InterfaceConstants.getOrderTypes,null,new MyCallback(){

            @Override
            public void onSuccessed(BaseEntity response) {
                if(response.isFlag()){
                    // The list is refilled in place, not reassigned, so the field keeps the
                    // instance handed to the adapter in onCreate.
                    orderTypes.clear();
                    orderTypes.addAll(Jackson.Json2List(response.getInfo(),OrderType.class));
                    jobTypeAda.notifyDataSetChanged();
                }else {
                    // When the flag is false, info is shown as a message rather than parsed.
                    Toa.showShort(mContext,response.getInfo());
                }
            }
        });
    }





    //显示发布记录ppw
    public void showPopupWindowText(View view, List list, final TextView if_showed){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.ppw_publish_history, null);
        // The popup is full width and focusable, so the back key and outside touches close it; the
        // fixed height of 1000 pixels set next replaces the wrap-content height.
        publishHistoryPPW=new PopupWindow(contentView,-1,-2,true);
        publishHistoryPPW.setHeight(1000);
        ListView listView= (ListView) contentView.findViewById(R.id.listView2);
        LinearLayout head= (LinearLayout) contentView.findViewById(R.id.head);
        listView.setAdapter(publistHistoryAdapter);
        publishHistoryPPW.showAsDropDown(view);
        final WindowManager.LayoutParams params=getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener and the two close
        // paths below set alpha back to 1.
        params.alpha=0.7f;
        getWindow().setAttributes(params);
        //返回键或点外面关闭时也恢复亮度
        publishHistoryPPW.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha=1;
                getWindow().setAttributes(params);
            }
        });
        //设置ppw中listview的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderHead historyOrderHead=historyOrders.get(position);
                // Copies the chosen past order into the form fields and the location, city code
                // and address state.
                setData(historyOrderHead);
                publishHistoryPPW.dismiss();
                params.alpha=1;
                getWindow().setAttributes(params);
            }
        });

        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishHistoryPPW.dismiss();
                params.alpha=1;
                getWindow().setAttributes(params);
            }
        });
    }

    //选择时间
    private void showTimePick() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_pick, null);
        builder.setView(view);

        LoopView start_lv1 = (LoopView) view.findViewById(R.id.start_hour);
        LoopView start_lv2 = (LoopView) view.findViewById(R.id.start_minute);
        LoopView end_lv1 = (LoopView) view.findViewById(R.id.end_hour);
        LoopView end_lv2 = (LoopView) view.findViewById(R.id.end_minute);

        final List<String> hour = new ArrayList<>();
        final List<String> minute = new ArrayList<>();

        // Hours run from 1 to 23, with no 0, so list index i holds hour i+1; for example, init
        // position 7 is "08时" and 17 is "18时". Each entry carries a one-character unit suffix.
        for (int i = 1; i < 24; i++) {
            if (i < 10) {
                hour.add("0" + i + "时");
            } else {
                hour.add(i + "时");
            }
        }

        // Minutes run from 0 to 59, so the index equals the minute, e.g. index 5 is "05分".
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute.add("0" + i + "分");
            } else {
                minute.add(i + "分");
            }
        }

        start_lv1.setItems(hour);
        start_lv2.setItems(minute);
        end_lv1.setItems(hour);
        end_lv2.setItems(minute);

        start_lv1.setTextSize(16);
        start_lv2.setTextSize(16);
        end_lv1.setTextSize(16);
        end_lv2.setTextSize(16);

        start_lv1.setInitPosition(7);
        start_lv2.setInitPosition(0);
        end_lv1.setInitPosition(17);
        end_lv2.setInitPosition(0);

        final Dialog dialog = builder.create();
        dialog.show();

        Button no = (Button) view.findViewById(R.id.button7);
        Button yes = (Button) view.findViewById(R.id.button18);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String starthour = hour.get(start_lv1.getSelectedItem());
                // Strips the one-character suffix, e.g. "08时" becomes "08". The two-digit padding
                // is kept, so the result can be both parsed and shown.
                starthour = starthour.substring(0, starthour.length() - 1);

                String startminute = minute.get(start_lv2.getSelectedItem());
                startminute = startminute.substring(0, startminute.length() - 1);

                String endhour = hour.get(end_lv1.getSelectedItem());
                endhour = endhour.substring(0, endhour.length() - 1);

                String endminute = minute.get(end_lv2.getSelectedItem());
                endminute = endminute.substring(0, endminute.length() - 1);

                Date now = new Date();
                // Both times are built on the current day, so their difference is only the clock
                // gap within one day; the deprecated Date constructor takes the year offset that
                // getYear returns, so it rebuilds the same day.
                Date start = new Date(now.getYear(), now.getMonth(), now.getDate(), Integer.parseInt(starthour), Integer.parseInt(startminute), 0);
                Date end = new Date(now.getYear(), now.getMonth(), now.getDate(), Integer.parseInt(endhour), Integer.parseInt(endminute), 0);
                long minuteMillis = 1000 * 60;
                // The gap in whole minutes: 08:00 to 18:00 gives 600 and is accepted; 09:30 to
                // 10:15 gives 45 and is rejected, and an end before the start gives a negative
                // value and is rejected too.
                long diff = (end.getTime() - start.getTime()) / minuteMillis;
                if (diff < 60) {
                    Toa.showShort(mContext, "工作时间不能小于一小时");
                } else {
                    // This label text is overwritten two lines below by the colon form, e.g. "
                    // 08:00 - 18:00 ".
                    timePick.setText("  " + starthour + startminute + "-" + endhour + endminute + "  ");
                    // Stored as HH:mm, e.g. "08:00"; publish adds ":00" seconds when building
                    // startDt and endDt.
                    startTime = starthour + ":" + startminute;
                    endTime = endhour + ":" + endminute;
                    timePick.setText(" " + startTime + " - " + endTime + " ");
                    dialog.dismiss();
                }
            }

        });

    }

    //检查是否设置支付密码
    private void getPatPwdIsSetted() {

        Okhttp.postSecret(InterfaceConstants.getBankPassword, new MyCallback() {
                    @Override
                    public void onSuccessed(BaseEntity response) {
                        if (response.isFlag()) {

                            // A true flag means a payment password exists, and only then do form
                            // checks and the saveOrder request run.
                            publish();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("未设置支付密码，不能发布。");
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is kept in paywordDialog so that onKeyDown can
                                    // close it.
                                    goActivityPar(NumPasswordActivity.class);
                                    dialog.dismiss();
                                }
                            });
                            paywordDialog = builder.create();
                            paywordDialog.show();
                        }
                    }
                });
            }



    //发布任务
    private void publish() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        mJobTitle = jobTittle.getText().toString().trim();
        mJobSalary = money.getText().toString().trim();
        mJobNum = peopleNum.getText().toString().trim();
        mJobDescrption = jobDescription.getText().toString().trim();
        mJobPlace=jobPlace.getText().toString().trim();
        mPlace=place.getText().toString().trim();

        // Checks stop at the first failure and show one message each: title, then job type
        // (placeholder "点击选择"), then work date (placeholder "+工作日期").
        if (TextUtils.isEmpty(mJobTitle)) {
            Toa.showShort(mContext, "请输入兼职标题");
        } else if (jobType.getText().toString().trim().equals("点击选择")) {
            Toa.showShort(mContext, "请选择兼职类型");
        } else if (datePick.getText().toString().trim().equals("+工作日期")) {
            Toa.showShort(mContext, "请选择工作日期");
        }else {
            if(mJobSalaryType.equals("2")){
                // Day pay needs the time picker label to differ from its placeholder; hourly pay
                // needs a typed hour count of at least 1.
                if (timePick.getText().toString().trim().equals("+工作时间")) {
                    Toa.showShort(mContext, "请选择工作时间");
                    return;
                }
            }else{
                if (TextUtils.isEmpty(timeLength1.getText().toString())) {
                    Toa.showShort(mContext, "请输入工作时长");
                    return;
                }else if(Integer.valueOf(timeLength1.getText().toString())<1){
                    Toa.showShort(mContext, "工作时间不能小于一小时");
                    return;
                }
            }

            if (TextUtils.isEmpty(mJobNum)) {
                Toa.showShort(mContext, "请输入招聘人数");
            }else if(TextUtils.isEmpty(mJobSalary)){
                Toa.showShort(mContext,"请输入薪资待遇");
            }
            else if (TextUtils.isEmpty(mJobDescrption)) {
                Toa.showShort(mContext, "请输入兼职描述");
            }
            else if(mLongitude==null&&mLatitude==null){
                Toa.showShort(mContext,"请选取工作地址");
            }
            else {
                // Shown before the request and dismissed in the reply callback.
                waitDialog.show();
                Map<String, Object> m = new HashMap<>();
                m.put("title", mJobTitle);//订单标题
                m.put("jobType", typeDsn);//兼职类型
                m.put("salartyType", mJobSalaryType);//支付类型小时/天
                m.put("cityCode", mCityCode);//城市代码
                m.put("num", mJobNum);//任务人数
                // The number of distinct days picked in the calendar, sent as a string; for
                // example, three picked days give "3".
                m.put("dayNum",""+selectedDates.size());//选择几天，根据日期做判断
                m.put("price", mJobSalary);//薪酬
                List<String>jobDates=new ArrayList<>();
                for(Date d:selectedDates){
                    jobDates.add(format.format(d));
                }
                // Every chosen day is sent as yyyy-MM-dd, including days the label range hides.
                m.put("jobDate",jobDates.toArray());//选择的日期
                m.put("description", mJobDescrption);//任务描述
                // Joining with "-" matches setData, which splits a stored address on "-" into the
                // place label and the detail field.
                if(TextUtils.isEmpty(mPlace)){
                    m.put("detailAddress",mJobPlace);//详细地址
                }else {
                    m.put("detailAddress", mPlace+"-"+mJobPlace);//详细地址
                }
                m.put("mapLatitude", mLatitude);//经纬度
                m.put("mapLongitude", mLongitude);
                m.put("payType", mPayWay);//支付方式
                m.put("jobDtType","1");//工作类型
                // Hourly orders cover whole days, from 00:00:00 on the first day to 23:59:59 on
                // the last, plus the hour count. Day orders use the picked clock times with
                // seconds added, e.g. first day plus " 08:00:00", and send orderTm as "0".
                if(mJobSalaryType.equals("1")){
                    m.put("orderTm",timeLength1.getText().toString());//工作的小时数
                    m.put("startDt",format.format(selectedDates.get(0))+" 00:00:00");//工作开始时间
                    m.put("endDt",format.format(selectedDates.get(selectedDates.size()-1))+" 23:59:59");//工作结束时间
                }else {
                    m.put("startDt",format.format(selectedDates.get(0))+" "+startTime+":00");//工作开始时间
                    m.put("endDt",format.format(selectedDates.get(selectedDates.size()-1))+" "+endTime+":00");//工作结束时间
                    m.put("orderTm","0");
                }
                Logger.object(m);

                Okhttp.postSecret(InterfaceConstants.saveOrder, new MyCallback() {
                    @Override
                    public void onSuccessed(BaseEntity response) {
                        waitDialog.dismiss();
                        if(response.isFlag()){
                            // The saved order comes back in info and is handed on to
                            // PublishPayActivity.
                            OrderHead oh= Jackson.Json2Bean(response.getInfo(),OrderHead.class);
                            goActivitySer(PublishPayActivity.class,oh,1);
                        }else {
                            Toa.showShort(mContext,response.getInfo());
                        }

                    }
                }, m);
            }
        }

    }



    //获取城市
    private void getCities() {
        InputStream is = null;
        try {
            is = getAssets().open("qu.txt");
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            String result = new String(buffer, "utf-8");
            JSONArray array = new JSONArray(result);
            if (array.length() > 0) {
                // The list is cleared only when the array has entries, so an empty array keeps
                // what was there.
                mCities.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject cityObject = array.getJSONObject(i);
                    String name = cityObject.optString("name");
                    int id = cityObject.optInt("id");
                    CityEntity cityEntity = new CityEntity(name, id);
                    mCities.add(cityEntity);
                }
            }

        } catch (Exception e) {
            // Any read or parse failure is only printed, leaving mCities as it was;
            // onActivityResult then finds no district match and keeps the old city code.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        OptionsPickerView<CityEntity> optionsPickerView = new OptionsPickerView<>(mContext);

    }



    //获取发布记录
    private void getPublishHistory() {
        Okhttp.postWithToken(InterfaceConstants.getPublishHistory, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    // Refilled in place for the same reason as orderTypes; the history popup and
                    // setData both index this list.
                    historyOrders.clear();
                    historyOrders.addAll(Jackson.Json2List(response.getInfo(), OrderHead.class));
                    publistHistoryAdapter.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    private void setData(OrderHead orderHead){
        jobTittle.setText(orderHead.getTitle());
        // Splits on "-". "A-B" fills place with A and jobPlace with B; "A" or "A-B-C" fills only
        // place with A and leaves jobPlace as it was. Job type, dates, times and pay type are not
        // copied.
        String[] addresses=orderHead.getDetailAddress().split("-");
        place.setText(addresses[0]);
        if(addresses.length==2){
            jobPlace.setText(addresses[1]);
        }
        mLatitude=orderHead.getMapLatitude();
        mLongitude=orderHead.getMapLongitude();
        mCityCode= ""+orderHead.getCityCode();
        money.setText(""+orderHead.getPrice());
        peopleNum.setText(""+orderHead.getNum());
        jobDescription.setText(orderHead.getDescription());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key first closes an open card or password dialog, then falls through to normal
        // handling.
        if (cardDialog != null && cardDialog.isShowing()) {
            cardDialog.dismiss();
        }
        if (paywordDialog != null && paywordDialog.isShowing()) {
            paywordDialog.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 ticks the agreement box, and its listener then enables and restyles the
        // publish button.
        if(resultCode==2){
            isRead.setChecked(true);
        }
        if(resultCode==1){
            String address=data.getStringExtra("address");
            String district=data.getStringExtra("district");
            String addressDetail=data.getStringExtra("addressDetail");
            // A missing coordinate defaults to 0 and is stored as "0.0", which is not null, so
            // publish's location check then passes.
            mLatitude=""+data.getDoubleExtra("latitude",0);
            mLongitude=""+data.getDoubleExtra("longitude",0);
            place.setText(address);
            jobPlace.setText(addressDetail);
            // Matches the returned district against the asset city names; with duplicate names the
            // last match wins, and with no match mCityCode keeps its earlier value.
            for(CityEntity c:mCities){
                if(c.getName().equals(district)){
                    mCityCode=""+c.getId();
                }
            }
        }
    }
}
