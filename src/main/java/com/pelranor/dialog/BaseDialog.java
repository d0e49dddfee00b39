/*
 * Base for the app's dialogs: it applies a shared style, sizes content to three quarters of the
 * screen width, and binds annotated views and clicks.
 */
package com.pelranor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelranor.APP;
import com.pelranor.R;
import com.lidroid.xutils.ViewUtils;

public class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.dialog_style);
        this.mContext = context;
    }

    @Override
    public void setContentView(int layoutResId) {
        View contentView = LayoutInflater.from(mContext).inflate(layoutResId, null);
        // Integer division runs before the multiply, e.g. a width of 1080 gives 1080/4*3 = 810.
        setContentView(contentView, new ViewGroup.LayoutParams(APP.getInstance().mScreenWidth/4*3, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewUtils.inject(this, contentView);
    }

}
