/*
 * Shows the details of a job order passed in the intent under "data1": price, dates, place,
 * headcount, contact, company and its rating, and the type image. onCreate binds the views with
 * ButterKnife and reads the order before init runs, since init writes to those views and reads
 * that order. init also starts an encrypted network request, and its callback later ticks the
 * follow checkbox from the server's flag, while the checkbox itself stays non-clickable.
 */
package com.pelranor.Personal.HomePage;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.Point;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class WorkDetailsActivity extends BaseActivity {
    @BindView(R.id.jobImage)
    ImageView jobImage;//工作图片
    @BindView(R.id.jobType)
    TextView jobType;//工作标题
    @BindView(R.id.jobPrice)
    TextView jobPrice;//工作价格
    @BindView(R.id.jobSum2)
    TextView jobSum2;//工作人数
    @BindView(R.id.jobPlace)
    TextView jobPlace;//工作地址
    @BindView(R.id.jobType2)
    TextView jobType2;//工作类型2
    @BindView(R.id.startTime)
    TextView startTime;//开始时间
    @BindView(R.id.endTime)
    TextView endTime;//结束时间
    @BindView(R.id.jobSum)
    TextView jobSum;//工作人数
    @BindView(R.id.jobPrice2)
    TextView jobPrice2;//工作价格
    @BindView(R.id.jobDate)
    TextView jobDate;//工作日期
    @BindView(R.id.jobContent)
    TextView jobContent;//工作详情
    @BindView(R.id.jobContact)
    TextView jobContact;//联系人
    @BindView(R.id.jobTel)
    TextView jobTel;//联系电话
    @BindView(R.id.companyName)
    TextView companyName;//佣工公司
    @BindView(R.id.companyGrade)
    RatingBar companyGrade;//公司评分
    @BindView(R.id.companyCreditCode)
    TextView companyCreditCode;//公司信誉评分
    @BindView(R.id.guanZhu)
    CheckBox guanZhu;
    @BindView(R.id.positionNum)
    TextView positionNum;


    OrderHead orderHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_details);
        ButterKnife.bind(this);
        // Must be read before init, which dereferences orderHead at once.
        orderHead = (OrderHead) getIntent().getSerializableExtra("data1");
        init();
    }

    public void init() {


        // Asynchronous: the checkbox state is set only when the response arrives, possibly after
        // the rest of init has filled the screen.
        checkIsFollow();
        guanZhu.setClickable(false);

        // Salary type 1 shows an hourly rate, type 2 a daily rate; any other type leaves both
        // price views as the layout set them.
        if (orderHead.getSalartyType()==1) {
            // Total price divided by the order's hours, rounded half-up to two decimals; for
            // example 100 over 8 gives 12.50元/小时.
            String hourly = orderHead.getPrice().divide(new BigDecimal(orderHead.getOrderTm()),2,BigDecimal.ROUND_HALF_UP)+"元/小时";
            jobPrice.setText(hourly);
            jobPrice2.setText(hourly);
        }
        else if (orderHead.getSalartyType()==2){
            jobPrice.setText(orderHead.getPrice()+"元/天");
            jobPrice2.setText(orderHead.getPrice()+"元/天");
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Start date plus the number of days, for example 2 days from a start date reads
        // "<date>起，共计2天".
        jobDate.setText(dateFormat.format(orderHead.getStartDt())+"起，共计"+orderHead.getDayNum()+"天");
        startTime.setText(timeFormat.format(orderHead.getStartDt()));
        endTime.setText(timeFormat.format(orderHead.getEndDt()));
        jobPlace.setText(orderHead.getDetailAddress());
        jobSum.setText(orderHead.getNum()+"人");
        jobSum2.setText(orderHead.getNum()+"人");
        jobContent.setText(orderHead.getDescription());
        jobContact.setText(orderHead.getName());
        jobTel.setText(orderHead.getTel());
        jobType.setText(orderHead.getOrderType().getTypeName());
        jobType2.setText(orderHead.getOrderType().getTypeName());
        companyName.setText(orderHead.getRecruitName());
        positionNum.setText(orderHead.getRecruitCount()+"职位");

        // The company score is the average of all ratings, total divided by count.
        Point p = orderHead.getPoint();
        // With no ratings there is nothing to divide by, so a neutral score of 3 is shown.
        if (p.getNum()==0){
            companyCreditCode.setText("3分");
            companyGrade.setRating(3f);
        }else {
            // The float cast makes the division fractional; total 14 over 3 ratings gives about
            // 4.67, which also drives the star bar.
            float grade = (float)p.getTotal()/p.getNum();
            companyCreditCode.setText(df.format(grade)+"分");
            companyGrade.setRating(grade);
        }
        // The image URL is the image host joined with the order type's relative URL.
        Glide.loadImage(this, InterfaceConstants.IMGHOST+orderHead.getOrderType().getUrl(), jobImage);
    }

    private void checkIsFollow() {
        Map<String,Object> m = new HashMap<>();
        // The order's user DSN identifies whose follow relation is queried.
        m.put("relationDsn",orderHead.getUserDsn());
        Okhttp.postSecret(InterfaceConstants.getMyRelationNo, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                guanZhu.setChecked(response.isFlag());
            }
        },m);
    }

}
