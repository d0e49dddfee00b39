/*
 * Group screen whose list gets no adapter or data; it only links group_empty as the list's empty
 * view, so that view is what shows.
 */
package com.pelranor.Message;

import android.os.Bundle;
import android.widget.ListView;

import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

//群组：本机的环信客户端没有群组，列表为空
public class GroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        ListView listView = (ListView) findViewById(R.id.group_list);
        listView.setEmptyView(findViewById(R.id.group_empty));
    }
}
