/*
 * Insurance terms screen that returns a result to its caller: 1 when the agree button is tapped, 2
 * for disagree. It then closes through APP.finishActivity().
 */
package com.pelranor.Personal.HomePage;

import android.os.Bundle;
import android.view.View;

import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

/*保险条款：同意返回 1，不同意返回 2*/
public class BaoXianActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xian);
        findViewById(R.id.agree).setOnClickListener(this);
        findViewById(R.id.disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than agree gives 2, and only the two buttons have this listener.
        setResult(v.getId() == R.id.agree ? 1 : 2);
        APP.finishActivity();
    }
}
