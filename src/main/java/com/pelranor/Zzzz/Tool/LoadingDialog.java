/*
 * Modal spinner dialog with no title; touching outside does not close it, though the back key can
 * still cancel it.
 */
package com.pelranor.Zzzz.Tool;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/*LoadingDialog：加载中对话框*/
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
