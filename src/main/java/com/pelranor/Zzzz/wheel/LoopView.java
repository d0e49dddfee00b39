/*
 * Endless wheel picker. position is a fractional item index: dragging moves it by one item per
 * itemHeight pixels, and any other touch action snaps it to the nearest item. Indexes wrap around
 * the list through loop, which both onDraw and getSelectedItem use. The preferred height fits
 * seven rows, each twice the text size tall.
 */
package com.pelranor.Zzzz.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/*LoopView：循环滚轮选择器，上下拖动选择，松手后停在最近的一项*/
public class LoopView extends View {
    private static final int VISIBLE_COUNT = 7; // 可见项数

    private List<String> items = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;
    private float position; // 当前居中的位置(以项为单位)
    private float lastY;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
        // Size is in density-independent units, and row height is twice the scaled text size.
        itemHeight = paint.getTextSize() * 2;
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        position = initPosition;
        invalidate();
    }

    public int getSelectedItem() {
        return loop(Math.round(position));
    }

    private int loop(int index) {
        int n = items.size();
        // Wraps any index, negatives included, into 0..n-1: with 5 items, -1 gives 4 and 7 gives
        // 2. An empty list gives 0.
        return n == 0 ? 0 : ((index % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float centerY = getHeight() / 2f;
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        // Ten rows are drawn, starting one row beyond the visible seven, so partial rows at both
        // edges show while dragging. With position 2.4, first = 2 - 3 - 1 = -2, so k runs from -2
        // to 7, and row 2 is highlighted 0.4 rows above the middle.
        int first = (int) Math.floor(position) - VISIBLE_COUNT / 2 - 1;
        for (int k = first; k <= first + VISIBLE_COUNT + 2; k++) {
            float y = centerY + (k - position) * itemHeight;
            paint.setColor(k == Math.round(position) ? 0xff313131 : 0xffafafaf);
            canvas.drawText(items.get(loop(k)), getWidth() / 2f, y - textOffset, paint);
        }
        paint.setColor(0xffd0d0d0);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down gives a positive delta and lowers position, which brings earlier
                // items to the middle.
                position -= (event.getY() - lastY) / itemHeight;
                lastY = event.getY();
                break;
            default:
                // Snaps to the rounded wrapped index, which also brings position back into 0..n-1.
                position = getSelectedItem();
                break;
        }
        invalidate();
        return true;
    }
}
