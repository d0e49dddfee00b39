/*
 * Loads the jobs a part-timer still has to confirm, shows them in a list, and lets each row either
 * accept or cancel its job. One list is shared by the adapter and both request callbacks, so the
 * callbacks change it in place and then notify the adapter. After each response, setData switches
 * between the list and the bottom view, depending on whether any jobs remain.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.adapter.parttimer.PartTimeConfirmAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.riqixuanze.BaoxinActivity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 兼职生一键确定工作
 */
public class OneKeyConfirmActivity extends ActionBarActivity
        implements PartTimeConfirmAdapter.PartTimeConfirmAdapterListener {

    @BindView(R.id.activity_parttime_one_key_confirm_lv) ListView mLv;
    @BindView(R.id.activity_parttime_one_key_confirm_bottom)View mView;

    private PartTimeConfirmAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it must stay the same instance, or the adapter would
     * keep showing stale rows.
     */
    private List<PartTimeEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime_one_key_confirm);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The adapter is attached before getData runs, so the response callback always has an adapter
     * to notify.
     */
    private void initData(){
        setTitle("确 定 工 作");
        list = new ArrayList<PartTimeEntity>();
        mAdapter = new PartTimeConfirmAdapter(mContext, list);
        mAdapter.setListener(this);
        mLv.setAdapter(mAdapter);
        getData();
    }

    @OnClick(R.id.actionbar_layout_left)
    private void onClick(View view){
        switch (view.getId()){
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    private void getData(){
        Map<String, String> map = mDbManager.getMap();
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_DATA_CONFIRM_ENTERPRISE, map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                if(bse.isFlag()){
                    String json = JsonUtil.getSingleValueOther(bse.getObj(), "data");
                    List<PartTimeEntity> items = mGson.fromJson(json, new TypeToken<List<PartTimeEntity>>(){}.getType());
                    // Clearing and refilling keeps the adapter's reference valid; a reload
                    // replaces the rows instead of appending to them.
                    list.clear();
                    list.addAll(items);
                    mAdapter.notifyDataSetChanged();
                }else{
                    // On failure the server's obj text is shown as a toast and the current rows
                    // are left as they are.
                    showToast(bse.getObj());
                }
                // Runs on both branches, so an empty or failed load still switches to the bottom
                // view.
                setData();
            }
        });
    }

    private void setData(){
        // The two views are mutually exclusive: with 0 jobs the list is GONE and the bottom view
        // is VISIBLE; with 3 jobs it is the reverse.
        mLv.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        mView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void click(int type, PartTimeEntity pe) {
        switch (type){
            case 1:
                sureParttime(pe);
                break;
            case 2:
                dismissParttime(pe);
                break;
        }
    }

    private void sureParttime(PartTimeEntity pe){
        Bundle b = new Bundle();
        b.putParcelable("data", pe);
        // The entity travels as a Parcelable under "data", inside a Bundle nested in the intent
        // extra; this screen then closes.
        startActivity(new Intent(this, BaoxinActivity.class).putExtra("com.pelranor_ACTIVITY_PARAM", b));
        finish();
    }

    private void dismissParttime(final PartTimeEntity pe){
        Map<String, String> map = mDbManager.getMap();
        // Identifies the job to cancel by its dsn.
        map.put("jobR.jobDsn", pe.getDsn());
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.DISMISS_PART_TIME, map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                if(bse.isFlag()){
                    showToast("该职位已取消");
                    // Removal matches by equals, so pe must equal an element of the list for its
                    // row to disappear.
                    list.remove(pe);
                    mAdapter.notifyDataSetChanged();
                }
                // Refreshes visibility even on failure, which shows no toast here, so cancelling
                // the last job reveals the bottom view.
                setData();
            }
        });
    }

}
