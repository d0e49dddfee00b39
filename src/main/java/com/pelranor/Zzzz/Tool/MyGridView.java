/*
 * Grid that grows to show every row at once.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*MyGridView：显示全部行，放在列表/滚动布局中*/
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the huge size is shifted to fit;
        // AT_MOST lets all rows be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
