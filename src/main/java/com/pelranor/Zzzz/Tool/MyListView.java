/*
 * Makes a ListView report the full height of all its rows.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/*MyListView：显示全部行，放在对话框/滚动布局中*/
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the largest size a MeasureSpec can hold, because its top two bits store the
        // mode; AT_MOST lets the rows decide the height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
