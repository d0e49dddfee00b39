/*
 * Shows the current user's resume: name, sex, school, phone, profile, work experience, avatar and
 * three rows of tag views, and opens the edit screen when the edit view is tapped. onCreate only
 * inflates the layout and binds the fields. All data is read from APP in onResume, so every return
 * to the foreground rereads and redraws the page. init fills the text fields, then onResume turns
 * three comma-separated strings into one TextView tag per item in the matching WordWrapView.
 */
package com.pelranor.Personal.PersonInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoPersonal;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.WordWrapView;

import me.biubiubiu.justifytext.library.JustifyTextView;

public class ResumeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.experience)
    JustifyTextView experience;
    @BindView(R.id.intro)
    JustifyTextView intro;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.edit)
    LinearLayout edit;
    @BindView(R.id.head)
    CircleImageView head;

    @BindView(R.id.view9)
    WordWrapView vp1;
    @BindView(R.id.view10)
    WordWrapView vp2;
    @BindView(R.id.view11)
    WordWrapView vp3;

    /**
     * Both are replaced from APP on every onResume and must be non-null there, because init and
     * the tag code dereference them without checks.
     */
    UserInfoPersonal userInfoPersonal;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout. The views hold no user data until onResume.
        ButterKnife.bind(this);
    }

    private void init() {
        // The page title repeats the user's name.
        title.setText(userInfo.getName());
        name.setText(userInfo.getName());
        // A null sex leaves the view's text unchanged. A value of 1 selects the first label, and
        // any other value selects the second.
        if (userInfo.getSex() != null)
            sex.setText(userInfo.getSex() == 1 ? "男" : "女");
        school.setText(userInfoPersonal.getUniversity());
        tel.setText(userInfo.getTel());
        intro.setText(userInfoPersonal.getPersonalProfile());
        experience.setText(userInfoPersonal.getWorkingExperience());
        // The avatar loads only when a path exists. The path is appended to
        // InterfaceConstants.IMGHOST, so "a.png" becomes IMGHOST followed by "a.png". Otherwise
        // head is left as it is.
        if (!TextUtils.isEmpty(userInfo.getHeadPic()))
            Glide.loadImage(mContext, InterfaceConstants.IMGHOST + userInfo.getHeadPic(), head);
    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = APP.getUserInfo();
        userInfoPersonal = APP.getUserInfoPersonal();
        init();
        // Price tags go to vp3, city tags to vp1 and job tags to vp2.
        String price = userInfoPersonal.getPriceIntention();
        String area = userInfoPersonal.getCityIn();
        String type = userInfoPersonal.getJobIn();
        // Each row is cleared before it is refilled, so repeated onResume calls don't stack
        // duplicate tags. A null or empty string skips the block and leaves tags from an earlier
        // pass. For example, "A,B" gives two tags, and "A,B," also gives two because split drops
        // trailing empty strings, while ",A" gives an empty first tag.
        if (!TextUtils.isEmpty(price)) {
            vp3.removeAllViews();
            String[] strs = price.split(",");
            for (String str : strs) {
                TextView t = new TextView(mContext);
                t.setBackgroundResource(R.drawable.border_tag_main);
                t.setText(str);
                vp3.addView(t);
            }

        }
        if (!TextUtils.isEmpty(area)) {
            vp1.removeAllViews();
            String[] strs = area.split(",");
            for (String str : strs) {
                TextView t = new TextView(mContext);
                // Only the city tags get explicit wrap-content layout params and 10-pixel padding.
                // The price and job tags use TextView defaults.
                t.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                t.setPadding(10, 10, 10, 10);
                t.setBackgroundResource(R.drawable.border_tag_main);
                t.setText(str);
                vp1.addView(t);
            }

        }
        if (!TextUtils.isEmpty(type)) {
            vp2.removeAllViews();
            String[] strs = type.split(",");
            for (String str : strs) {
                TextView t = new TextView(mContext);
                t.setBackgroundResource(R.drawable.border_tag_main);
                t.setText(str);
                vp2.addView(t);
            }

        }
    }

    /**
     * Passes EditResumeActivity to goActivitySer from BaseActivity. The binder calls this through
     * its debounced listener on the edit view.
     */
    @OnClick(R.id.edit)
    public void click(View view) {
        goActivitySer(EditResumeActivity.class);
    }
}
