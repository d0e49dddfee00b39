/*
 * Base for fragment-hosting activities: each instance registers itself with APP.addActivity on
 * creation, exposes itself as mContext for subclasses, and is locked to portrait orientation.
 */
package com.pelranor.Zzzz.Base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelranor.APP;

/*BaseFragmentActivity：
* 1、含Fragment的activity基类
* */
public class BaseFragmentActivity extends FragmentActivity {
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP.addActivity(this);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
