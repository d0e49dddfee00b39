/*
 * Base class for the app's activities. onCreate registers each instance with APP, hides the action
 * bar, locks portrait orientation and creates the context, decimal format and loading dialog that
 * subclasses use. Back presses and goBack both go through APP.finishActivity. Helpers wrap toasts,
 * logging, the loading dialog and starting activities with numbered extras.
 */
package com.pelranor.Zzzz.Base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.pelranor.APP;
import com.pelranor.Zzzz.Tool.LoadingDialog;
import com.pelranor.Zzzz.Tool.Toa;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.text.DecimalFormat;

/*BaseActivity：
* 1、所有activity基类
* */
public class BaseActivity extends AutoLayoutActivity {
    public Context mContext;
    public DecimalFormat df;
    public LoadingDialog waitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP.addActivity(this);
        getSupportActionBar().hide();
        mContext = this;
        waitDialog = new LoadingDialog(mContext);
        // "#.0" keeps one decimal place and drops a leading zero, so 3.14159 formats as "3.1" and
        // 0.5 as ".5".
        df = new DecimalFormat("#.0");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void goBack(View view) {
        APP.finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            } else {
                APP.finishActivity();
            }
        } else {
            result = false;
        }
        return result;
    }

    public void showShort(String info) {
        Toa.showShort(mContext, info);
    }

    public void logE(String msg) {
        Log.e("" + this, msg);
    }

    /**
     * Extras are keyed data1, data2, ... in argument order, so (A.class, x, y) puts data1=x and
     * data2=y. With no arguments the array is empty and no extras are added; goActivityPar uses
     * the same keys.
     */
    public void goActivitySer(Class clazz, Serializable... pars) {
        Intent i=new Intent(mContext, clazz);
        if (pars != null) {
            for (int j=1;j<pars.length+1;j++){
                i.putExtra("data"+j, pars[j-1]);
            }
        }
        startActivity(i);
    }

    public void goActivityPar(Class clazz, Parcelable... pars) {
        Intent i=new Intent(mContext, clazz);
        if (pars != null) {
            for (int j=1;j<pars.length+1;j++){
                i.putExtra("data"+j, pars[j-1]);
            }
        }
        startActivity(i);
    }

    public void showLoadDialog() {
        if (waitDialog != null) {
            waitDialog.show();
        }
    }

    /**
     * Any exception thrown while dismissing is swallowed.
     */
    public void dismissLoadDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            try {
                waitDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }
}
