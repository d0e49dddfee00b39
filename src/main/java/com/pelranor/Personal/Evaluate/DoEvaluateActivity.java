/*
 * Lets the user rate a finished order: it reads the order from the intent, fetches the label
 * catalogue from the server, and only when that arrives fills in the order summary and builds
 * tappable label chips. Labels start in bgv2 (labType 1) or bgv3 (any other type) and move into
 * bgv1 when checked. submit() sends the checked flags on the shared labels list along with the
 * text and star rating.
 */
package com.pelranor.Personal.Evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.pelranor.Zzzz.Tool.WordWrapView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoEvaluateActivity extends BaseActivity {

    @BindView(R.id.view15)
    WordWrapView bgv3;
    @BindView(R.id.view14)
    WordWrapView bgv2;
    @BindView(R.id.view13)
    WordWrapView bgv1;

    @BindView(R.id.orderType)
    ImageView orderType;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.code)
    RatingBar code;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.content)
    EditText content;

    /**
     * Order passed in as the "data1" extra; setData() and submit() read it directly, so callers
     * must always put it in the intent.
     */
    OrderHead orderHead;
    List<LabelEntity> list1 = new ArrayList<>();
    /**
     * Every label the server returned; good and bad hold the same objects split by type, so a
     * chip's checked flag is seen here by submit().
     */
    List<LabelEntity> labels = new ArrayList<>();
    List<LabelEntity> good = new ArrayList<>();
    List<LabelEntity> bad = new ArrayList<>();

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_evaluate);
        ButterKnife.bind(this);
        orderHead = (OrderHead) getIntent().getSerializableExtra("data1");
        // Labels load asynchronously; init(), and with it setData(), runs only from the success
        // callback, so the order fields stay empty until that reply comes back.
        getLabel();
    }

    /**
     * Expects one call per load: good and bad are appended to and never cleared, so a second call
     * would add duplicate chips.
     */
    private void init() {
        setData();
        // labType 1 goes to good; every other value goes to bad.
        for (LabelEntity labelEntity : labels){
            if (labelEntity.getLabType()==1)
                good.add(labelEntity);
            else
                bad.add(labelEntity);
        }
        for (final LabelEntity label : good){
            final TextView t = new TextView(mContext);
            t.setBackgroundResource(R.color.button1);
            t.setTextColor(getResources().getColor(R.color.white));
            t.setText(" "+label.getLabelName()+" ");
            bgv2.addView(t);
            // Each click moves the chip between bgv1 (chosen) and its home container, picked again
            // from labType, and flips the label's checked flag.
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (label.isChecked()){
                        bgv1.removeView(t);
                        if (label.getLabType()==1)
                            bgv2.addView(t);
                        else
                            bgv3.addView(t);
                        label.setChecked(false);
                    }else {
                        if (label.getLabType()==1)
                            bgv2.removeView(t);
                        else
                            bgv3.removeView(t);
                        bgv1.addView(t);
                        label.setChecked(true);
                    }
                }
            });
        }
        // Same chip logic, but the chip starts in bgv3; since these labels are never type 1, the
        // listener always returns them to bgv3.
        for (final LabelEntity label : bad){
            final TextView t = new TextView(mContext);
            t.setBackgroundResource(R.color.button1);
            t.setTextColor(getResources().getColor(R.color.white));
            t.setText(" "+label.getLabelName()+" ");
            bgv3.addView(t);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (label.isChecked()){
                        bgv1.removeView(t);
                        if (label.getLabType()==1)
                            bgv2.addView(t);
                        else
                            bgv3.addView(t);
                        label.setChecked(false);
                    }else {
                        if (label.getLabType()==1)
                            bgv2.removeView(t);
                        else
                            bgv3.removeView(t);
                        bgv1.addView(t);
                        label.setChecked(true);
                    }
                }
            });
        }
    }

    @OnClick({R.id.submit})
    public void submit() {
        String mContent = content.getText().toString().trim();
        float mRating = rating.getRating();
        // Only the trimmed text is required; a zero-star rating is still sent.
        if (TextUtils.isEmpty(mContent))
            Toa.showShort(mContext, "请输入评论内容");
        else {
            waitDialog.show();
            Map<String, Object> m = new HashMap<>();
            m.put("workAssessDsn", orderHead.getWorkAssessDsn());
            m.put("assessM", mContent);
            // The rating is truncated to an int and sent as a string, e.g. 3.5 stars becomes "3".
            m.put("assessMNo", "" + (int) mRating);
            m.put("uDsn", orderHead.getuDsn());
            // Ids of labels whose chips sit in bgv1; with nothing checked an empty list is sent.
            List<String> labelIds = new ArrayList<>();
            for (LabelEntity label :labels){
                if (label.isChecked())
                    labelIds.add(label.getId());
            }
            m.put("labelId",labelIds);
            Okhttp.postSecret(InterfaceConstants.addEvaluateM, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    waitDialog.dismiss();
                    // The server's info text is shown either way; APP.finishActivity() is called
                    // only on success.
                    if (response.isFlag()) {
                        Toa.showShort(mContext, response.getInfo());
                        APP.finishActivity();
                    } else {
                        Toa.showShort(mContext, response.getInfo());
                    }
                }
            }, m);
        }
    }
    public void getLabel(){
        Okhttp.postSecret(InterfaceConstants.getLabelByTypeM, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()){
                    // info holds the JSON array of labels, parsed into LabelEntity objects before
                    // the chips are built.
                    labels.addAll(Jackson.Json2List(response.getInfo(),LabelEntity.class));
                    init();
                }else {
                    Toa.showShort(mContext,response.getInfo());
                }
            }
        });
    }

    private void setData() {
        title.setText(orderHead.getTitle());
        // salartyType 1 treats price as a total over orderTm hours, divided and rounded half-up to
        // two places: price 200 with orderTm 8 shows 25.00 per hour. Otherwise price is shown per
        // day as is.
        if (orderHead.getSalartyType() == 1)
            price.setText(orderHead.getPrice().divide(new BigDecimal(orderHead.getOrderTm()), 2, BigDecimal.ROUND_HALF_UP) + "元/小时");
        else
            price.setText(orderHead.getPrice() + "元/天");
        address.setText(orderHead.getDetailAddress());
        // With no ratings the stars default to 3 instead of dividing by zero; otherwise the
        // average is total/num, e.g. 14 over 4 gives 3.5.
        if (orderHead.getPoint().getNum() == 0)
            code.setRating(3);
        else {
            float grade = (float) orderHead.getPoint().getTotal() / orderHead.getPoint().getNum();
            code.setRating(grade);
        }
        time.setText(format.format(orderHead.getOrderDt()));
    }

}
