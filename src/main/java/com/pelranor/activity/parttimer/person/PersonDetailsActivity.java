/*
 * Shows another person's profile. The person's summary arrives as a parcelable in the launching
 * intent; its member dsn is posted to the server, and the returned PersonBaseEntity fills the
 * avatar and text fields in setData.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.ActionBarActivity;
import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.PersonBaseEntity;
import com.pelranor.entity.parttimer.PersonEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.ImageDownloader;
import com.pelranor.utils.JsonUtil;
import com.pelranor.view.CircularImage;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

public class PersonDetailsActivity extends ActionBarActivity {
    @BindView(R.id.activity_person_details_imge) CircularImage mImge;
    @BindView(R.id.activity_person_details_name) TextView mName;
    @BindView(R.id.activity_person_details_sex) TextView mSex;
    @BindView(R.id.activity_person_details_hight) TextView mHight;
    @BindView(R.id.activity_person_details_school) TextView mSchool;
    @BindView(R.id.activity_person_details_introduce) TextView mIntroduce;
    @BindView(R.id.activity_person_details_erperence) TextView mExperence;

    /**
     * Replaced in initData by the entity passed in the intent; only its member dsn is used here.
     */
    private PersonEntity pe = new PersonEntity();
    /**
     * Holds the fetched profile; setData reads only this field, so it must be called after a
     * successful load.
     */
    PersonBaseEntity entity = new PersonBaseEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The intent must carry a bundle under this key with a parcelable under "data", or
        // initData fails before any request is made.
        Bundle param=getIntent().getBundleExtra("com.pelranor_ACTIVITY_PARAM");
        pe = param.getParcelable("data");

        setTitle("个 人 信 息");
        getPersonData();
    }

    @OnClick({R.id.actionbar_layout_left})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    private void getPersonData() {
        Map<String,String> map=mDbManager.getMap();
        map.put("memeber.uuDsn",pe.getMmDsn());

        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_PERSON_INFO_IN_PARTTIME, map, new HttpRequestCallBack<String>(mContext,mLoadingDialog) {

            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity bse = JsonUtil.getBaseEntity(responseInfo.result);

                // A false flag leaves the views empty with no message shown.
                if(bse.isFlag()) {
                    entity = mGson.fromJson(bse.getResult(), PersonBaseEntity.class);
                    setData();
                }
            }
        });
    }

    private void setData() {
        // The avatar URL is the server host followed by the profile's image path.
        ImageDownloader.getInstance(mContext)
                .displayImage(InterfaceConstants.HOST + entity.getNamePath(), mImge,
                        APP.getInstance().mImageOptions);
        mName.setText(entity.getName());
        // Only the exact string "1" maps to the first label; any other value, null included, shows
        // the second.
        mSex.setText("1".equals(entity.getSex()) ? "男" : "女");
        // Concatenating with "" turns the height and school values into text for the views.
        mHight.setText("" + entity.getHeight());
        mSchool.setText("" + entity.getSchool());
        mIntroduce.setText(entity.getIntroduce());
        mExperence.setText(entity.getWorkExperience());
    }

}
