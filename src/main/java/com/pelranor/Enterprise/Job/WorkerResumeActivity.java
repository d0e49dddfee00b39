/*
 * Shows one worker's resume. It reads a user id from the launching intent and posts it to the
 * staff-resume endpoint. From the returned user object it fills the name, sex, school, phone,
 * profile text, experience and avatar. The returned order list feeds a CourseAdapter in a
 * NoSlideListView that first shows at most five rows. Tapping showAll expands the list to every
 * row, and tapping the phone number opens the dialer with that number. The network callback clears
 * and refills the same list object that was handed to the adapter, then notifies it.
 */
package com.pelranor.Enterprise.Job;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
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

public class WorkerResumeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.edit)
    LinearLayout edit;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.intro)
    JustifyTextView intro;
    @BindView(R.id.experince)
    JustifyTextView experince;
    @BindView(R.id.textView23)
    TextView textView23;

    @BindView(R.id.works)
    NoSlideListView works;
    @BindView(R.id.showAll)
    TextView showAll;

    UserInfo userInfo;
    /**
     * Created once and only changed in place, since the adapter receives this instance in
     * onCreate.
     */
    List<OrderHead> list = new ArrayList<>();
    CourseAdapter adapter;
    String dsn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_resume);
        ButterKnife.bind(this);

        // The id arrives under the extra key data1; if that extra is absent, dsn stays null.
        dsn = (String) getIntent().getSerializableExtra("data1");
        getData();
        adapter = new CourseAdapter(mContext, list);
        works.setAdapter(adapter);
        works.setOnItemClickListener(this);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userDsn", dsn);

        Okhttp.postSecret(InterfaceConstants.getStaffResume, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // When the flag is false, getInfo carries a message that is shown as a toast
                // instead of being parsed.
                if (response.isFlag()) {
                    userInfo = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                    list.clear();
                    list.addAll(Jackson.Json2List(response.getInfo1(), OrderHead.class));
                    // Caps the rows shown at first: with 8 orders the count becomes 5, with 3 it
                    // stays 3. showAll later raises it to list.size().
                    if (list.size() > 5) {
                        adapter.setCount(5);
                    } else {
                        adapter.setCount(list.size());
                    }
                    adapter.notifyDataSetChanged();
                    // Runs only after userInfo has been parsed, because setText reads it without a
                    // null check.
                    setText();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, params);
    }

    private void setText() {
        name.setText(userInfo.getName());
        // Sex is left unchanged when null; 1 selects the first label and any other value selects
        // the second.
        if (userInfo.getSex() != null)
            sex.setText(userInfo.getSex() == 1 ? "男" : "女");
        school.setText(userInfo.getUserInfoPersonal().getUniversity());
        tel.setText(userInfo.getTel());
        intro.setText(userInfo.getUserInfoPersonal().getPersonalProfile());
        experince.setText(userInfo.getUserInfoPersonal().getWorkingExperience());
        // The avatar address is built by prefixing IMGHOST to the user's head picture path.
        Glide.loadImage(mContext, InterfaceConstants.IMGHOST + userInfo.getHeadPic(), head);
    }

    /**
     * Handles both clickable views, choosing the action by the id of the clicked view.
     */
    @OnClick({R.id.showAll, R.id.tel})
    public void showAll(View v) {
        switch (v.getId()) {
            case R.id.showAll:
                // Lifts the five-row cap so every loaded order is listed.
                adapter.setCount(list.size());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tel:
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + tel.getText().toString()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
