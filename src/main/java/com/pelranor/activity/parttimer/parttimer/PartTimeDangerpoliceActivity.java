/*
 * Builds a screen for one of two one-key reports, chosen by an integer type passed in the
 * launching intent's bundle: type 1 files a danger report, and any other value files a police
 * alarm. On creation it binds the views, starts a location request that may prefill the address
 * field, and fetches a list of work entries into a spinner. The spinner selection stores the
 * chosen entry, and that entry's dsn is sent with the address and an optional reason when the
 * button is pressed. Both submissions post through HttpUtil and finish the activity when the
 * response flag is set.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.google.gson.reflect.TypeToken;
import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.adapter.parttimer.DangerPoliceSpAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.WorkEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.LocationUtil;
import com.pelranor.utils.StringUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PartTimeDangerpoliceActivity extends ActionBarActivity implements AdapterView.OnItemSelectedListener {

    @ViewInject(R.id.activity_parttime_danger_police_top)
    private LinearLayout mLayutTop;
    @BindView(R.id.activity_parttime_danger_police_bottom)
    View mView;
    @BindView(R.id.activity_parttime_danger_police_sp)
    Spinner mSp;
    @BindView(R.id.activity_parttime_danger_police_address)
    EditText mAddress;
    @BindView(R.id.activity_parttime_danger_police_intro)
    EditText mIntro;
    @BindView(R.id.activity_parttime_danger_police_btn)
    Button mBtn;
    private DangerPoliceSpAdapter mAdapter;
    private List<WorkEntity> list;
    private WorkEntity chooseEntity;
    /**
     * Starts at 0 and is overwritten from the intent in initData; 1 routes the button to
     * postDanger, and every other value routes it to postPolice.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime_danger_police);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The launcher must put a bundle under this key, because the chain reads from it directly;
        // getInt returns 0 when "type" is absent, which selects the police path.
        type = getIntent().getBundleExtra("com.pelranor_ACTIVITY_PARAM").getInt("type");
        if (type == 1) {
            setTitle("一 键 出 险");
        } else
            setTitle("一 键 报 警");
        // The adapter holds this same list instance, so getDangerData refills it in place and
        // notifies the adapter instead of assigning a new list to the field.
        list = new ArrayList<WorkEntity>();
        mAdapter = new DangerPoliceSpAdapter(mContext, list);
        mSp.setAdapter(mAdapter);
        mSp.setOnItemSelectedListener(this);
        // The location request and the list fetch are both started here; the location callback
        // only writes the address field and does not touch the list.
        LocationUtil.requestLoc(this, mOnLocedListener);
        getDangerData();
    }

    @OnClick({R.id.activity_parttime_danger_police_btn, R.id.actionbar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_parttime_danger_police_btn:
                if (type == 1)
                    postDanger();
                else
                    postPolice();
                break;
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    private void getDangerData() {

        Map<String, String> map = mDbManager.getMap();

        // Posts the base parameter map from mDbManager. On a set flag, the "data" value inside obj
        // is parsed as a JSON array of WorkEntity and replaces the list contents. setShowData runs
        // whether or not the flag is set, so a failed or empty response leaves the bottom view
        // shown and the top layout hidden.
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_LIST_ONE_KEY_DANGER_POLICE, map,
                new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                        if (bse.isFlag()) {
                            String str = JsonUtil.getSingleValueOther(bse.getObj(), "data");
                            List<WorkEntity> data = mGson.fromJson(str, new TypeToken<List<WorkEntity>>() {
                            }.getType());
                            list.clear();
                            list.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        } else
                            showToast("用户名密码不正确");
                        setShowData();
                    }

                });
    }

    private void postDanger() {
        String strAddr = mAddress.getText().toString().trim();
        String strReson = mIntro.getText().toString().trim();
        showToast(strAddr);
        if (StringUtil.isEmpty(strAddr))
            showToast("地址不能为空");
        else {
            Map<String, String> map = mDbManager.getMap();
            // chooseEntity is set by onItemSelected, and its dsn identifies which work entry the
            // report is about.
            map.put("jobW.dsn", chooseEntity.getDsn());
            // The note is the address alone, or the address, a reason label and the typed reason
            // when the intro field has text; for example, address A and reason R give A, the
            // label, then R.
            if (strReson != null && strReson.length() > 0)
                map.put("jobW.insMNote", strAddr + "原因：" + strReson);
            else
                map.put("jobW.insMNote", strAddr);

            HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.ONE_KEY_DANGER_POLICE_POST_DANGER, map,
                    new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
                        @Override
                        public void onSuccessed(ResponseInfo<String> responseInfo) {
                            BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                            if (bse.isFlag()) {
                                showToast("出险成功");
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Follows the same steps as postDanger, but writes the note under jobW.alarmMNote and posts to
     * the police endpoint.
     */
    private void postPolice() {
        String strAddr = mAddress.getText().toString().trim();
        String strReson = mIntro.getText().toString().trim();
        if (StringUtil.isEmpty(strAddr))
            showToast("地址不能为空");
        else {
            Map<String, String> map = mDbManager.getMap();
            map.put("jobW.dsn", chooseEntity.getDsn());
            if (strReson != null && strReson.length() > 0)
                map.put("jobW.alarmMNote", strAddr + "原因：" + strReson);
            else
                map.put("jobW.alarmMNote", strAddr);
            HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.ONE_KEY_DANGER_POLICE_POST_POLICE, map,
                    new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
                        @Override
                        public void onSuccessed(ResponseInfo<String> responseInfo) {

                            BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                            if (bse.isFlag()) {
                                showToast("报警成功");
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Uses the row id as an index into list, so this relies on the adapter reporting ids that
        // equal list positions.
        chooseEntity = list.get((int) id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    private void setShowData() {
        // The top layout and the bottom view are shown one at a time: a non-empty list shows the
        // top layout, and an empty list shows the bottom view.
        mLayutTop.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        mView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Passed to LocationUtil.requestLoc in initData so that a located address can prefill the
     * form.
     */
    private LocationListener mOnLocedListener = new LocationListener();

    public class LocationListener implements LocationUtil.OnLocedListener {
        @Override
        public void OnSuccess(BDLocation bLocation) {
            // Writes the address only when the located city name ends with the city suffix
            // character; otherwise the field keeps whatever the user typed.
            if (bLocation.getCity().endsWith("市")) {
                mAddress.setText(bLocation.getAddrStr());
            }
        }

        @Override
        public void OnFailed() {
        }
    }


}
