/*
 * Fetches the entries awaiting settlement with a POST request when the view is created, then shows
 * either the list or, when it is empty, a bottom view. onCreateView inflates the layout and
 * injects the annotated views, then initData binds an adapter to a shared list and starts the
 * request. The callback refills that same list, refreshes the adapter and then calls setData to
 * switch visibility.
 */
package com.pelranor.fragment.parttimer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelranor.BaseFragment;
import com.pelranor.R;
import com.pelranor.adapter.parttimer.PartTimeAdapter;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 待结算
 * */
public class PersonApplySettlementFragment extends BaseFragment {

    @ViewInject(R.id.fragment_parttime_apply_settlement_bottom)
    private View mBottomView ;//底部视图
    @ViewInject(R.id.fragment_parttime_apply_settlement_lv)
    private ListView mLv ;//ListView
    private List<PartTimeEntity> list ;//数据队列
    private PartTimeAdapter mAdapter ;//适配器

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_apply_settlement, null) ;
        // Must run before initData, because mLv and mBottomView are only filled in by this
        // injection.
        ViewUtils.inject(this,mView) ;//初始化注解model
        initData() ;//初始化控件
        return mView ;
    }

    /**
     * @Description 初始化控件
     * */
    private void initData(){
        list = new ArrayList<PartTimeEntity>() ;
        // The adapter keeps this same list instance, so later changes to list plus
        // notifyDataSetChanged update the rows.
        mAdapter = new PartTimeAdapter(mContext , list);
        mLv.setAdapter(mAdapter);
        getSignList() ;
    }

    /**
     * @Description 获取报名列表
     * */
    private void getSignList(){
        Map<String, String> map = mDbManager.getMap();
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.APPLY_SETTLEMENT_DATA, map,
                new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        BaseResultEntity bse = JsonUtil.getBaseEntityObject(responseInfo.result);
                        if(bse.isFlag()){
                            // The entries sit under the "data" key of the result object and are
                            // parsed by Gson into PartTimeEntity items.
                            String data = JsonUtil.getSingleValueOther(bse.getObj(), "data");
                            List<PartTimeEntity> mList = new Gson().fromJson(data, new TypeToken<List<PartTimeEntity>>(){}.getType());
                            // Refilling the list in place, rather than assigning a new one, keeps
                            // the adapter's reference valid.
                            list.clear();
                            list.addAll(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Runs even when the flag is false, so the list keeps its previous
                        // contents; on a first load that is empty, and the bottom view shows.
                        setData();

                    }
                });
    }

    /**
     * @Description 设置显示数据
     * */
    private void setData(){
        // Exactly one of the two views is visible: with 3 entries the list shows and the bottom
        // view hides, and with 0 entries it is the reverse.
        mLv.setVisibility(list.size()>0?View.VISIBLE:View.GONE);
        mBottomView.setVisibility(list.size()==0?View.VISIBLE:View.GONE);
    }

}
