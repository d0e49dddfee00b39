/*
 * Shows one job order. onCreate reads the order passed in the intent, sets the title and which
 * action buttons show from the entry source, then asks the server for the full order and fills the
 * detail views from the reply. orderHead is the shared state. It starts as the intent copy, which
 * judgeSource and the request use, and is replaced by the server copy before init formats prices,
 * dates and totals. The action buttons open staff, negotiation or evaluation screens, or, after a
 * confirmation dialog, post an order status update.
 */
package com.pelranor.Enterprise.Home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.Enterprise.Job.EvaluateActivity;
import com.pelranor.Enterprise.Job.LookCuoShangActivity;
import com.pelranor.Enterprise.Position.StaffActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jobImage)
    ImageView jobImage;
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
    @BindView(R.id.look_cuoshang)
    Button look_cuoshang;
    @BindView(R.id.evaluate)
    Button evaluate;

    /**
     * Replaced wholesale when getdata succeeds; until then it holds the intent's copy.
     */
    OrderHead orderHead;

    /**
     * Order matters: views must be bound before judgeSource touches them, and orderHead must be
     * read from the intent before judgeSource and getdata, which both dereference it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_pay);
        ButterKnife.bind(this);

        orderHead = (OrderHead) getIntent().getSerializableExtra("data1");
        //进入该界面的不同方式
        judgeSource();

        getdata();
    }

    /**
     * Runs only from the getdata success callback, after orderHead has been replaced by the server
     * copy, so every value shown here comes from the server reply.
     */
    public void init() {
        Date now = new Date();
        // The deadline is 00:00:01 local time on the first job date, built from its year, month
        // and day so the stored time of day is dropped; a first date of the 10th at 14:00 gives a
        // deadline of 00:00:01 on the 10th.
        @SuppressWarnings("deprecation")
        Date deadline = new Date(orderHead.getJobDate()[0].getYear(), orderHead.getJobDate()[0].getMonth(), orderHead.getJobDate()[0].getDate(), 0, 0, 1);
        // Past that moment the stop button is made unclickable and grayed, while the visibility
        // that judgeSource set is kept.
        if (now.getTime() > deadline.getTime()) {
            recuting_stop.setClickable(false);
            recuting_stop.setBackgroundResource(R.drawable.button_corners_gray);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        // Salary type 1 treats price as the total for orderTm hours and shows an hourly rate with
        // a duration; type 2 shows price as a daily rate with start and end clock times; any other
        // type leaves these views as the layout set them.
        if (orderHead.getSalartyType() == 1) {
            // Rounded to two places half-up: price 100 over 3 hours gives 33.33, price 120 over 8
            // gives 15.00; an orderTm of zero makes divide throw ArithmeticException.
            String hourly = orderHead.getPrice().divide(new BigDecimal(orderHead.getOrderTm()), 2, BigDecimal.ROUND_HALF_UP) + "元/小时";
            jobPrice.setText(hourly);
            jobPrice2.setText(hourly);
            timeSeparator.setVisibility(View.GONE);
            endTime.setVisibility(View.GONE);
            startTime.setText(orderHead.getOrderTm() + "小时");
        } else if (orderHead.getSalartyType() == 2) {
            jobPrice.setText(orderHead.getPrice() + "元/天");
            jobPrice2.setText(orderHead.getPrice() + "元/天");
            startTime.setText(timeFormat.format(orderHead.getStartDt()));
            endTime.setText(timeFormat.format(orderHead.getEndDt()));
        }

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
        Glide.loadImage(this, InterfaceConstants.IMGHOST + orderHead.getOrderType().getUrl(), jobImage);

    }

    /**
     * The data2 extra picks the status being viewed: values 3 to 8 each set a title and show or
     * hide buttons or the bottom bar, and any other value keeps the layout defaults.
     */
    private void judgeSource() {
        // Unboxed directly, so the caller has to supply an Integer under data2.
        int source = (Integer) getIntent().getSerializableExtra("data2");
        switch (source) {
            case 3:
                title.setText("正在招");
                Date date = new Date();
                // Compares against the raw first job date, time of day included, unlike init's
                // midnight deadline, and uses the intent's copy of the order; once that moment has
                // passed only the look button stays visible.
                if (date.getTime() - orderHead.getJobDate()[0].getTime() > 0) {
                    recuting_stop.setVisibility(View.GONE);
                    recuting_look.setVisibility(View.VISIBLE);
                } else {
                    recuting_look.setVisibility(View.VISIBLE);
                    recuting_stop.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                bottom.setVisibility(View.GONE);
                title.setText("已下架");
                break;
            case 5:
                title.setText("待支付");
                bottom.setVisibility(View.GONE);
                break;
            case 6:
                title.setText("待磋商");
                look_cuoshang.setVisibility(View.VISIBLE);
                break;
            case 7:
                title.setText("待评价");
                evaluate.setVisibility(View.VISIBLE);
                break;
            case 8:
                title.setText("已完成");
                bottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves the four action buttons; the generated binder routes each debounced click
     * here and the view id picks the action.
     */
    @OnClick({R.id.recuting_look, R.id.recuting_stop, R.id.look_cuoshang, R.id.evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recuting_look:
                Intent intent = new Intent(mContext, StaffActivity.class);
                intent.putExtra("data1", orderHead);
                startActivity(intent);
                break;
            case R.id.recuting_stop:
                confirmStopSign();
                break;
            case R.id.look_cuoshang:
                // The negotiation and evaluation screens get the order item id, while the other
                // actions use the whole order or its head id.
                goActivitySer(LookCuoShangActivity.class, orderHead.getOrderItemDsn());
                break;
            case R.id.evaluate:
                goActivitySer(EvaluateActivity.class, orderHead.getOrderItemDsn());
                break;
            default:
                break;
        }
    }

    /**
     * Stopping happens only after the user confirms; the negative button just closes the dialog.
     */
    private void confirmStopSign() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("确认取消该职位？");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                stopSign(orderHead.getOrderHeadDsn());
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the order head id to the order details endpoint; on a flagged success the info payload
     * is parsed into a new OrderHead and init fills the views, otherwise the info text is shown as
     * a toast and the detail views keep their layout values.
     */
    private void getdata(){
        Map<String,Object> m = new HashMap<>();
        m.put("orderHeadDsn",orderHead.getOrderHeadDsn());
        Okhttp.postSecret(InterfaceConstants.getOrderDetails, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    orderHead = Jackson.Json2Bean(response.getInfo(),OrderHead.class);
                    init();
                }else {
                    Toa.showShort(mContext,response.getInfo());
                }
            }
        },m);

    }

    /**
     * Sends only the order head id to the status update endpoint; the outcome is reported by a
     * toast and no view is changed here.
     */
    private void stopSign(String dsn) {
        Map<String, Object> m = new HashMap<>();
        m.put("orderHeadDsn", dsn);
        Okhttp.postSecret(InterfaceConstants.updateOrderStatus, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    Toa.showShort(mContext, "截止报名成功");
                } else {
                    Toa.showShort(mContext, "截止报名失败");
                }
            }
        }, m);
    }

}
