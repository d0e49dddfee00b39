/*
 * Shows the user's name, avatar and credit figures. initData fills the name and picture from the
 * locally stored user, then getData fetches the score record; the parsed Point is stored in a
 * field and setData writes its total, job count, average and bad-review count into the bound text
 * views.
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
import com.pelranor.Entity.Point;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.ImageDownloader;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.StringUtil;
import com.pelranor.view.CircularImage;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

public class PersonCreditScoreActivity extends ActionBarActivity {
    @BindView(R.id.activity_person_create_sore_pic) CircularImage mPic;
    @BindView(R.id.activity_person_create_sore_name) TextView mName;
    @BindView(R.id.activity_person_create_sore_xy) TextView mXy;
    @BindView(R.id.activity_person_create_sore_parttime_count) TextView mParttimeCount;
    @BindView(R.id.activity_person_create_sore_aver_xy) TextView mAverXy;
    @BindView(R.id.activity_person_create_sore_bad_eva) TextView mBadEvaCount;

    /**
     * Starts as an empty Point and is replaced only when the server reply's flag is true.
     */
    Point point = new Point();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_credit_score);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setTitle("门 钉");

        String name = mDbManager.getUser().getUserName();
        // An empty stored name is replaced by a fixed placeholder label.
        mName.setText(StringUtil.isEmpty(name) ? "示例公司客户" : name);
        String path = mDbManager.getUser().getHeadImg();
        // The avatar is loaded only when a path exists; the URL is the server host followed by the
        // stored relative path.
        if(!StringUtil.isEmpty(path)) {
            ImageDownloader.getInstance(mContext)
                    .displayImage(InterfaceConstants.HOST + path, mPic,
                            APP.getInstance().mImageOptions);
        }
        getData();
    }

    @OnClick({R.id.actionbar_layout_left})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    private void getData() {
        Map<String,String> map=mDbManager.getMap();

        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_REPUTATION_DATA, map, new HttpRequestCallBack<String>(mContext,mLoadingDialog) {

            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity entity = JsonUtil.getBaseEntityObject(responseInfo.result);
                if(entity.isFlag()) {
                    // The reply is unwrapped in two steps: the "data" value is taken from the
                    // object, then the first element of that JSON array is parsed as the Point.
                    String str = JsonUtil.getSingleValueOther(entity.getObj(), "data");
                    point = mGson.fromJson(JsonUtil.getJsonArrayByFirstr(str), Point.class);
                    setData();
                } else {
                    // On a false flag the object text itself is shown to the user as the message.
                    showToast(entity.getObj());
                }
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
            }
        });
    }

    private void setData() {
        mXy.setText("门钉总数：" + point.getTotal());
        mParttimeCount.setText("" + point.getNum());
        // The zero check avoids dividing by a job count of 0, which shows "0" instead. The float
        // cast forces floating-point division: a total of 45 over 10 jobs gives 4.5, not 4 as
        // integer division would.
        if(point.getNum() != 0) {
            float f = ((float)point.getTotal()) / point.getNum();
            mAverXy.setText(f + "");
        } else {
            mAverXy.setText("0");
        }
        mBadEvaCount.setText("" + point.getBadNum());
    }

}
