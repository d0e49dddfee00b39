package com.pelranor.Enterprise.Info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

/**
 * 编辑电子邮箱：extra "data" 带入原值，确定后以 RESULT_OK 返回 "data"
 */
public class EmailActivity extends BaseActivity {
    EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        ((TextView) findViewById(R.id.title)).setText("电子邮箱");
        edit = (EditText) findViewById(R.id.edit);
        edit.setHint("请输入电子邮箱");
        edit.setText(getIntent().getStringExtra("data"));
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("data", edit.getText().toString().trim());
                setResult(RESULT_OK, data);
                APP.finishActivity();
            }
        });
    }
}
