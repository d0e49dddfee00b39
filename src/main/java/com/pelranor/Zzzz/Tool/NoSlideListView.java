/*
 * List that grows to show every row, for placing inside a ScrollView.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/*NoSlideListView：不滑动，显示全部行，放在ScrollView中*/
public class NoSlideListView extends ListView {

    public NoSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height large enough for any row count, shifted to fit beside the two mode
        // bits, makes the list measure all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
