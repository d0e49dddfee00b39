/*
 * Shows the "all jobs" history list, adding its fragment only when the activity is first created.
 */
package com.pelranor.Personal.New_Journey;

import android.os.Bundle;

import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

/*历史订单：全部兼职*/
public class HistoryOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        if (savedInstanceState == null) //重建时已恢复原来的列表
            getSupportFragmentManager().beginTransaction().add(R.id.historyFrame, new QuanBu()).commit();
    }
}
