/*
 * Lays out children left to right in rows, wrapping to a new row when the next child would pass
 * the right padding. onMeasure and onLayout walk the children with the same wrap rule and spacing.
 * A change to one must be made in the other as well, or children are placed outside the measured
 * height. Gone children take no space.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/*WordWrapView：标签布局，子view从左到右排列，一行放不下时换行*/
public class WordWrapView extends ViewGroup {
    private int spacing; // 子view之间的间距

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight density-independent pixels: at a density of 2 this gives 16 px between items and
        // between rows.
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child never wraps at the start of a row, so a child wider than the row gets a row
            // of its own. For example, with width 300, spacing 16 and widths of 120, x goes 0,
            // 136, 272, and the third child wraps because 392 > 300.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
