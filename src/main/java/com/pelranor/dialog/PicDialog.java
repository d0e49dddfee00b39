/*
 * Offers two ways to get a picture. The camera option makes sure the target folder exists and
 * starts a capture into mDirPath plus mPicName; the album option starts a gallery pick. Both
 * launch through the stored activity. If launching throws, a toast is shown and the dialog stays
 * open.
 */
package com.pelranor.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;

/**
 * 调用相机.
 */
public class PicDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Filled when onCreate calls setContentView, which also binds onClick to both ids.
     */
    @ViewInject(R.id.dialog_pic_tv_camera)
    private TextView mTvCamera;
    @ViewInject(R.id.dialog_pic_tv_album)
    private TextView mTvAlbum;

    private Activity mActivity;
    private String mDirPath;
    private String mPicName;

    public PicDialog(Activity activity, Context context, String dirPath, String picName) {
        super(context);
        this.mActivity = activity;
        this.mDirPath = dirPath;
        this.mPicName = picName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic);
    }


    @OnClick({R.id.dialog_pic_tv_camera, R.id.dialog_pic_tv_album})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_pic_tv_camera:
                // The capture path is mDirPath + mPicName joined as plain strings, so mDirPath
                // needs its trailing separator for the file to land inside the created folder.
                File file = new File(mDirPath);
                if (!file.exists()) file.mkdirs();
                try {
                    IntentUtil.intentToCamera(mActivity, getContext(), mDirPath + mPicName);
                } catch (Exception e) {
                    ToastUtil.showToast(mActivity, "无法打开相机");
                    // Returning skips dismiss, leaving the dialog shown so the user can try the
                    // other option.
                    return;
                }
                dismiss();
                break;

            case R.id.dialog_pic_tv_album:
                try {
                    IntentUtil.intentToAlbum(mActivity);
                } catch (Exception e) {
                    ToastUtil.showToast(mActivity, "没有相册");
                    return;
                }
                dismiss();
                break;
        }
        dismiss();
    }
}
