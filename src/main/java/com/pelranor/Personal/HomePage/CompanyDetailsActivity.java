/*
 * Shows a company's public profile for an id passed as the "data1" extra. One request fetches
 * whether the user follows the company; another fetches the profile and its postings, which feed
 * the list adapter. The follow checkbox both shows and changes the follow state. The
 * all-evaluations row opens the review screen once the profile has loaded and has ratings.
 */
package com.pelranor.Personal.HomePage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.Point;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.Evaluate.AllEvaluateActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.NoSlideListView;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.biubiubiu.justifytext.library.JustifyTextView;

public class CompanyDetailsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.checkBox4)
    CheckBox guanzhu;
    @BindView(R.id.view2)
    NoSlideListView lv;
    @BindView(R.id.all_evaluate)
    LinearLayout allEvaluate;
    @BindView(R.id.companyHead)
    CircleImageView companyHead;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyRating)
    RatingBar companyRating;
    @BindView(R.id.companyGrade)
    TextView companyGrade;
    @BindView(R.id.companyEvaluateNum)
    TextView companyEvaluateNum;
    @BindView(R.id.companyPosition)
    TextView companyPosition;
    @BindView(R.id.companyIntro)
    JustifyTextView companyIntro;

    /**
     * Id read from the intent; sent as relationDsn for follow requests and as userDsn for the
     * detail request.
     */
    String companyDsn;
    /**
     * Stays null until getCompanyDetails() succeeds; click() checks for that before using it.
     */
    UserInfo company;

    JianZhiAdapter adapter;
    /**
     * Backing list for the adapter; filled in place and refreshed with notifyDataSetChanged().
     */
    List<OrderHead> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_details);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // The adapter is attached to the empty list first, so later addAll calls need only a
        // refresh.
        adapter = new JianZhiAdapter(mContext, list);
        lv.setAdapter(adapter);
        companyDsn = (String) getIntent().getSerializableExtra("data1");
        checkIsFollow();
        getCompanyDetails();
        guanzhu.setOnCheckedChangeListener(this);
    }

    /**
     * A CheckBox flips its own checked state when clicked, firing onCheckedChanged before this
     * handler calls follow(); the server reply then sets the final state.
     */
    @OnClick({R.id.all_evaluate, R.id.checkBox4})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.checkBox4:
                follow();
                break;
            case R.id.all_evaluate:
                // Reviews open only after details load and when at least one rating exists,
                // passing the company's userDsn.
                if (company != null && company.getPoint().getNum() != 0)
                    goActivitySer(AllEvaluateActivity.class, company.getUserDsn());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            guanzhu.setText("已关注");
            guanzhu.setBackgroundResource(R.drawable.button_corners_main);
        } else {
            guanzhu.setText("+关注");
            guanzhu.setBackgroundResource(R.drawable.button_corners_button1);
        }
    }

    private void checkIsFollow() {
        Map<String, Object> m = new HashMap<>();
        m.put("relationDsn", companyDsn);
        Okhttp.postSecret(InterfaceConstants.getMyRelationNo, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // The flag in the reply alone decides the initial checked state; info is ignored.
                guanzhu.setChecked(response.isFlag());
            }
        }, m);
    }

    private void follow() {
        waitDialog.show();
        Map<String, Object> m = new HashMap<>();
        m.put("relationDsn", companyDsn);
        Okhttp.postSecret(InterfaceConstants.followCompany, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                // The same endpoint toggles the follow; the reply info is compared with a fixed
                // text to tell an unfollow from a follow and set the box to match.
                if (response.isFlag()) {
                    if (TextUtils.equals(response.getInfo(), "取消关注成功")) {
                        guanzhu.setChecked(false);
                        Toa.showShort(mContext, "已取消关注");
                    } else {
                        guanzhu.setChecked(true);
                        Toa.showShort(mContext, "关注成功");
                    }
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, m);
    }

    private void getCompanyDetails() {
        Map<String, Object> m = new HashMap<>();
        m.put("userDsn", companyDsn);
        Okhttp.postSecret(InterfaceConstants.getCompanyDetails, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    // info carries the company record and info1 the JSON list of its postings.
                    company = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                    list.addAll(Jackson.Json2List(response.getInfo1(), OrderHead.class));
                    adapter.notifyDataSetChanged();
                    setText();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, m);
    }

    private void setText() {
        companyIntro.setText(company.getUserInfoRecruit().getCompanyProfile());
        // publishType 1 shows the personal avatar and masks the name to its first character plus
        // "**", e.g. "Abc" becomes "A**". Other values show the recruiter logo and registered
        // name.
        if (company.getPublishType() == 1) {
            Glide.loadImage(mContext, InterfaceConstants.IMGHOST + company.getHeadPic(), companyHead);
            companyName.setText(company.getName().substring(0, 1) + "**");
        } else {
            Glide.loadImage(mContext, InterfaceConstants.IMGHOST + company.getUserInfoRecruit().getLogo(), companyHead);
            companyName.setText(company.getUserInfoRecruit().getName());
        }
        Point p = company.getPoint();
        // With no ratings a default of 3 is shown; otherwise the average total/num is used, e.g. 9
        // over 2 gives 4.5 stars, with the text formatted by df.
        if (p.getNum() == 0) {
            companyGrade.setText("3分");
            companyRating.setRating(3);
        } else {
            float grade = (float) p.getTotal() / p.getNum();
            companyRating.setRating(grade);
            companyGrade.setText(df.format(grade) + "分");
        }
    }
}
