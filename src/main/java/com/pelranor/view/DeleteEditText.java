/*
 * Text field that shows the platform delete icon as its right compound drawable while it has focus
 * and holds text, and clears the text when a touch is released over the right padding area where
 * that icon sits. The icon is re-evaluated after each text or focus change, and the other three
 * compound drawables are kept.
 */
package com.pelranor.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示删除图标，点它清空
 */
public class DeleteEditText extends EditText {
    private Drawable mDelete;

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelete = context.getDrawable(android.R.drawable.ic_delete);
        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws with the drawable's current bounds.
        mDelete.setBounds(0, 0, mDelete.getIntrinsicWidth(), mDelete.getIntrinsicHeight());
        updateDelete();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateDelete();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelete();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any release right of width minus total right padding clears the text; the event still
        // goes to super so focus and cursor handling continue.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    private void updateDelete() {
        if (mDelete == null) { // 父类构造时还没有图标
            return;
        }
        Drawable[] d = getCompoundDrawables();
        // Index 2 is the right drawable; for example, after setText("") the length is 0,
        // onTextChanged runs this, and the icon is removed.
        setCompoundDrawables(d[0], d[1], isFocused() && length() > 0 ? mDelete : null, d[3]);
    }
}
