/*
 * Shows the user's saved part-time jobs and lets each entry be removed. On start it requests the
 * collected list and replaces the adapter's backing list; when the adapter reports a removal click
 * through its listener, a cancel request is sent for that job and, on success, the entry is
 * dropped from the same list and the view refreshed.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.adapter.parttimer.PartTimeAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself with the adapter, so the adapter's dismiss click reaches
 * onClick(PartTimeEntity).
 */
public class PersonCollectActivity extends ActionBarActivity implements PartTimeAdapter.onPartTimeAdapterDimissListener {
    @ViewInject(R.id.activity_person_collect_lv) ListView mLv;

    PartTimeAdapter mAdapter;
    /**
     * The adapter is built around this exact list instance, so updates must change it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<PartTimeEntity> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_collect);
        initData();
    }

    private void initData() {
        setTitle("我 的 收 藏");

        list = new ArrayList<>();
        mAdapter = new PartTimeAdapter(mContext, list);
        mAdapter.setShow(true);
        mAdapter.setListener(this);
        mLv.setAdapter(mAdapter);
        getListData(true, false);
    }

    @OnClick({R.id.actionbar_layout_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    /**
     * show decides whether the loading dialog is passed to the callback; a null dialog means the
     * request runs without one.
     */
    private void getListData(boolean show, final boolean lodeMore) {
        Map<String,String> map=mDbManager.getMap();
        // The page size comes from a string resource and is sent as text.
        map.put("size", "" + getString(R.string.page_count));

        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_COLLECT_LIST, map, new HttpRequestCallBack<String>(mContext, show ? mLoadingDialog : null) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity entity = JsonUtil.getBaseEntityList(responseInfo.result);
                if(entity.isFlag()) {
                    List<PartTimeEntity> data = new Gson().fromJson(entity.getResult(), new TypeToken<List<PartTimeEntity>>() {}.getType());

                    // Clearing before addAll makes each successful load a full replacement rather
                    // than an append.
                    list.clear();
                    list.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            }

            // A failed request leaves the current list and adapter untouched.
            @Override
            public void onFailed(HttpException exception, String reason) {
            }
        });
    }

    /**
     * Sends the job's dsn to cancel its collection; the entity is captured so the success callback
     * can remove that same entry.
     */
    @Override
    public void onClick(final PartTimeEntity pe) {
        Map<String,String> map=mDbManager.getMap();
        map.put("data.dsn",pe.getDsn());

        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.CANCLE_PART_TIME, map, new HttpRequestCallBack<String>(mContext,mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                BaseResultEntity entity = JsonUtil.getBaseEntityList(responseInfo.result);
                if(entity.isFlag()) {
                    // Removal uses List.remove(Object), which matches by equals on PartTimeEntity;
                    // a false flag keeps the entry and shows a failure toast.
                    list.remove(pe);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast("取消失败");
                }
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
            }
        });
    }


}
