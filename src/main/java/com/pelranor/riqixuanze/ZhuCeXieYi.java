/*
 * Activity showing the registration agreement layout with a fixed title. Agreeing or declining
 * finishes it with result code 1122 and a boolean "isRead" extra, true only for agree, while the
 * action bar's left button finishes without setting a result, so the caller then gets the default
 * cancelled result with no data.
 */
package com.pelranor.riqixuanze;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 注册协议：同意/不同意都以结果码 1122 返回，"isRead" 为是否同意
 */
public class ZhuCeXieYi extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce_xieyi);
        initData();
    }

    private void initData() {
        setTitle("注 册 协 议");
    }

    @OnClick({R.id.actionbar_layout_left, R.id.zhuce_xieyi_agree, R.id.zhuce_xieyi_disagree})
    private void onClick(View view) {
        // Both buttons return 1122, so callers must read the "isRead" extra to tell agree from
        // decline.
        switch (view.getId()) {
            case R.id.zhuce_xieyi_agree:
                setResult(1122, new Intent().putExtra("isRead", true));
                finish();
                break;
            case R.id.zhuce_xieyi_disagree:
                setResult(1122, new Intent().putExtra("isRead", false));
                finish();
                break;
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
}
