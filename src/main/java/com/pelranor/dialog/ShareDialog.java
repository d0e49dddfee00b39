/*
 * Builds a share dialog that sits at the bottom of the screen with its own enter and exit
 * animation, and inflates the share layout into it. The dialog registers itself as the click
 * listener on the four share entries in that layout.
 */
package com.pelranor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelranor.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String mShareContent = "还在为找不到目标客户烦恼吗？赶快试用“示例应用”，840万企业大数据精诚奉献，使用它可以轻松得到比对手更多的目标客户，销售业绩提升60倍！还在等什么现在就行动";
    private String mTargetUrl = "http://www.share-target.example/wap.html";
    private String mWeChatUrl = "http://api.share-wechat.example/m";
    private View view;

    public ShareDialog(Context context) {
        super(context, R.style.dialog_style1);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        // The context is cast to Activity, so constructing this dialog with any other kind of
        // Context throws ClassCastException before any view is inflated.
        setOwnerActivity((Activity) mContext);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogMenu);
        dialogWindow.setAttributes(lp);
        // The layout is inflated with no parent, and the dialog's own content frame hosts it once
        // setContentView runs.
        view = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);
        setContentView(view);
        // Touching outside the dialog's window cancels it.
        setCanceledOnTouchOutside(true);
        view.findViewById(R.id.share_layout_wechat).setOnClickListener(this);
        view.findViewById(R.id.share_layout_wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.share_layout_QQZone).setOnClickListener(this);
        view.findViewById(R.id.share_layout_sina).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

}
