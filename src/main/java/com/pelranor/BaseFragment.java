/*
 * Base for fragments. On attach it stores the host activity as mContext, gets the shared DBManager
 * through getInstance, and builds mLoadingDialog. It also offers a lazily created wait dialog and
 * a toast helper, all of which use mContext, so they need the fragment attached first.
 */
package com.pelranor;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pelranor.Zzzz.Tool.LoadingDialog;
import com.pelranor.manager.DBManager;
import com.pelranor.utils.ToastUtil;

/*BaseFragment：
* 1、所有fragment基类
* 2、加载对话框
* */
public class BaseFragment extends Fragment {
    protected Context mContext;
    protected View mView;
    protected DBManager mDbManager;
    protected LoadingDialog mLoadingDialog;
    /**
     * Separate from mLoadingDialog: created on the first showDialog call and reused after that.
     */
    private LoadingDialog waitDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mDbManager = DBManager.getInstance();
        mLoadingDialog = new LoadingDialog(activity);
    }

    public void showDialog() {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(mContext);
        }
        waitDialog.show();
    }

    public void dismissDialog() {
        // Only a dialog that exists and is showing is dismissed; any exception thrown by dismiss
        // is caught and ignored.
        if (waitDialog != null && waitDialog.isShowing()) {
            try {
                waitDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    protected void showToast(String text) {
        ToastUtil.showToast(mContext, text);
    }
}
