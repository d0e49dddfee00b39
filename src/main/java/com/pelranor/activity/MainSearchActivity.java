/*
 * Shows a search screen where the user types a phone number, and turns on the back gesture. One
 * click handler serves both the back icon and the search label, which are bound through xUtils
 * annotations. Back returns to the previous screen; search trims the input and shows a toast
 * unless exactly 11 characters remain.
 */
package com.pelranor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranor.BaseActivity;
import com.pelranor.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class MainSearchActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.main_search_back)
    private ImageView mImageViewBack;
    @ViewInject(R.id.main_search_ed_search)
    private EditText mEditText;
    @ViewInject(R.id.main_seach_tv_search)
    private TextView mSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        setNeedBackGesture(true);
    }

    @Override
    @OnClick({R.id.main_seach_tv_search, R.id.main_search_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_search_back:
                onBackPressed();
                break;
            case R.id.main_seach_tv_search:
                // Trimming first means surrounding spaces are not counted, so " 12345678901 "
                // passes as 11 characters.
                String name = mEditText.getText().toString().trim();
                // Only the length is checked, not whether the characters are digits; input of
                // exactly 11 characters gets no toast and no further action here.
                if (name.length() != 11) {
                    showToast("输入的手机号不正确");
                }
                break;
        }
    }

}
