/*
 * Vertical index bar of "#" plus A–Z (27 entries). onDraw splits the height evenly among them and
 * colors the chosen one. onTouchEvent maps the touch y to an index, stores it in choose and
 * notifies the listener when it changes. Any action other than down or move clears the highlight.
 */
package com.pelranor.City;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条，按下/滑动时回调所在的字母
 */
public class MyLetterListView extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is pressed; any other value is an index into LETTERS.
     */
    private int choose = -1; // 当前按下的字母

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled by screen density, for example 24 px at density 2.0.
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slot, for example a height of 540 px gives 20 px per letter.
        float singleHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xff3399ff : 0xff666666);
            // The baseline is the slot's bottom minus half the slot's spare space: with 20 px
            // slots and 12 px text, "#" sits at 20 - (20 - 12)/2 = 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * (i + 1) - (singleHeight - paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y = 110 on a 540 px view gives 110/540*27 = 5.5, truncated to 5, which is
        // "E".
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The range check drops indexes outside the bar, such as a drag below the view.
                // The listener fires only when the letter actually changes.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    invalidate();
                }
                break;
            default:
                // Up, cancel and any other action end the press and remove the highlight.
                choose = -1;
                invalidate();
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture's move events.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
