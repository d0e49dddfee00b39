/*
 * Shows the user's salary consultations fetched from the server and opens the detail screen for a
 * tapped row. The list field is the adapter's backing data, so each fetch clears and refills it in
 * place and then notifies the adapter. The activity registers on the default EventBus in onCreate
 * and unregisters in onDestroy. Any Integer posted there, such as the one the detail screen posts
 * after an agree or refuse, triggers a fresh fetch. setData switches between the list and an
 * empty-state view after every response.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.adapter.parttimer.ConsultationsAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.ConslutionEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商谈列表页
 */
public class ConsultationsActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.activity_parttime_conslution_bottom)
    View mView;
    @BindView(R.id.activity_parttime_conslution_lv)
    ListView mLv;
    /**
     * The adapter and this list share the same data, so the list must be changed in place rather
     * than replaced.
     */
    ConsultationsAdapter mAdapter;
    List<ConslutionEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime_conslution);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        setTitle("磋 商");
        list = new ArrayList<>();
        mAdapter = new ConsultationsAdapter(mContext, list);
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        getData();
    }

    @OnClick({R.id.actionbar_layout_left})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    /**
     * 获取磋商数据
     */

    private void getData() {
        Map<String, String> map = mDbManager.getMap();
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.PHONE_CONSLUTION, map,
                new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                        if (bse.isFlag()) {
                            String dataJson = JsonUtil.getSingleValueOther(bse.getObj(), "data");
                            List<ConslutionEntity> data = mGson.fromJson(dataJson, new TypeToken<List<ConslutionEntity>>() {
                            }.getType());
                            // The list is cleared only on success; on a false flag the previous
                            // rows stay and the server's obj text is shown.
                            list.clear();
                            list.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(bse.getObj());
                        }
                        // Runs on both outcomes, so the empty view reflects whatever the list
                        // holds after this response.
                        setData();
                    }
                });
    }

    private void setData() {
        // Exactly one of the list and the bottom view is visible. With 0 rows the list is GONE and
        // the bottom view VISIBLE; with 1 or more rows it is the reverse.
        mLv.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        mView.setVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Bundle b = new Bundle();
        b.putParcelable("data", list.get((int) id));
        IntentUtil.intentActivity(mContext, ConsultationsDetailsActivity.class, b);
    }

    /**
     * EventBus subscriber by naming convention, called on the main thread; the payload value is
     * ignored.
     */
    public void onEventMainThread(Integer event) {
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
