/*
 * title() feeds both the heading and the input hint, so a subclass changes one method to get a new
 * editor; confirm returns the trimmed text.
 */
package com.pelranor.Personal.PersonInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

/**
 * 编辑姓名：extra "data" 带入原值，确定后以 RESULT_OK 返回 "data"；其他单行资料的编辑页只改写 title()
 */
public class NameActivity extends BaseActivity {
    EditText edit;

    /**
     * Override point; each subclass returns its own heading.
     */
    protected String title() {
        return "姓名";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        ((TextView) findViewById(R.id.title)).setText(title());
        edit = (EditText) findViewById(R.id.edit);
        edit.setHint("请输入" + title());
        // A missing extra gives null, which leaves the field empty.
        edit.setText(getIntent().getStringExtra("data"));
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Trimmed, so input of only spaces comes back as an empty string.
                data.putExtra("data", edit.getText().toString().trim());
                // The result is set before finishing so the caller receives it.
                setResult(RESULT_OK, data);
                APP.finishActivity();
            }
        });
    }
}
