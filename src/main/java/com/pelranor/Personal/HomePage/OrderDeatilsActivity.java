/*
 * Shows a read-only detail screen for one order handed over through the launching intent. onCreate
 * binds the views, reads the serialized OrderHead stored under the "data1" key, and then calls
 * setData, which fills the price, rating, labels, date, type image and assessment from it. The
 * complaint button passes the same order on to TousuActivity. setData only works after orderHead
 * has been read.
 */
package com.pelranor.Personal.HomePage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.Entity.Label;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.Journey.TousuActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.WordWrapView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class OrderDeatilsActivity extends BaseActivity {

    @BindView(R.id.orderType)
    ImageView orderType;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.comRating)
    RatingBar comRating;
    @BindView(R.id.comContent)
    TextView comContent;
    @BindView(R.id.view15)
    WordWrapView labels;
    OrderHead orderHead;
    /**
     * Dates are shown as year-month-day, so the time of day is dropped.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // setData reads this object and its nested point, label list and assessment without
        // checks, so the extra has to be present.
        orderHead = (OrderHead) getIntent().getSerializableExtra("data1");
        setData();
    }

    private void setData() {
        title.setText(orderHead.getTitle());
        // Salary type 1 shows an hourly rate: the price divided by getOrderTm(), rounded half-up
        // to two decimals (250 over 4 gives 62.50). Any exception, such as dividing by zero,
        // leaves the price text as it was.
        if(orderHead.getSalartyType()==1)
        {
            try {

                price.setText(orderHead.getPrice().divide(new BigDecimal(orderHead.getOrderTm()),2, BigDecimal.ROUND_HALF_UP )+"元/小时");
            } catch (Exception e) {

            }
        }else {
            price.setText(orderHead.getPrice()+"元/天");
        }
        address.setText(orderHead.getDetailAddress());
        // When there are no ratings, 3 is shown. Otherwise the average total/num is shown, so a
        // total of 14 over 4 ratings gives 3.5.
        if(orderHead.getPoint().getNum()==0)
        {
            rating.setRating(3);
            code.setText("3分");
        }else {
            float grade = (float) ( orderHead.getPoint().getTotal()) / (orderHead.getPoint().getNum());
            rating.setRating(grade);
            code.setText(df.format(grade)+"分");
        }

        // Each label becomes a coloured TextView padded with spaces and is appended to the
        // wrapping view.
        for (Label l:orderHead.getLi()){
            TextView t = new TextView(mContext);
            t.setBackgroundResource(R.color.button1);
            t.setTextColor(getResources().getColor(R.color.white));
            t.setText(" "+l.getLabelName()+" ");
            labels.addView(t);
        }
        time.setText(format.format(orderHead.getOrderDt()));
        address.setText(orderHead.getDetailAddress());
        Glide.loadImage(mContext, InterfaceConstants.IMGHOST+orderHead.getOrderType().getUrl(),orderType);
        comContent.setText(orderHead.getWorkAssess().getAssessC());
        comRating.setRating(orderHead.getWorkAssess().getAssessCNo());
        // An assessment score of 0 is shown as 3, the same fallback as the order rating.
        if (orderHead.getWorkAssess().getAssessCNo()==0)
        {
            comRating.setRating(3);
        }
    }
    @OnClick({R.id.tousu})
    public void click(View view){
        switch (view.getId()){
            case R.id.tousu:
                // Hands the current order to the complaint screen.
                goActivitySer(TousuActivity.class,orderHead);
                break;
        }
    }
}
