/*
 * Subclass of CircleImageView that only exposes the constructor used when inflating from XML
 * layouts.
 */
package com.pelranor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pelranor.Zzzz.Tool.CircleImageView;

/**
 * 圆形头像
 */
public class CircularImage extends CircleImageView {

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
