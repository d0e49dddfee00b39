/*
 * Touch listener that hides the soft keyboard and moves focus to the view given at construction,
 * which need not be the view that was touched.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelranor.APP;

public class GetFocusListener implements View.OnTouchListener {

    private View view;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) APP.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }

    public GetFocusListener(View view){
        this.view=view;
    }
}
