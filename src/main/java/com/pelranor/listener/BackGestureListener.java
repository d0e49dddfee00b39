/*
 * Gesture listener that sends the given activity through its back handling when a scroll moves
 * right by more than 100 px while staying within 60 px vertically; any other scroll is left
 * unhandled.
 */
package com.pelranor.listener;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 右滑返回：水平右滑超过 100px 且竖直偏移小于 60px 时返回；其余手势不拦截
 */
public class BackGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Activity mActivity;

    public BackGestureListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Distances are measured from the gesture's first event, so this fires on the first move
        // past 100 px; e1 may be null when the down event was not seen.
        if (e1 != null && e2.getX() - e1.getX() > 100 && Math.abs(e2.getY() - e1.getY()) < 60) {
            mActivity.onBackPressed();
            return true;
        }
        return false;
    }
}
