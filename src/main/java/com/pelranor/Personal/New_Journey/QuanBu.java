/*
 * All-jobs tab: lists OrderHead items from the all-list endpoint using CourseAdapter, with
 * getCount overridden so every item in the inherited list becomes a row.
 */
package com.pelranor.Personal.New_Journey;

import android.widget.BaseAdapter;

import com.pelranor.Enterprise.Job.CourseAdapter;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;

/*全部：做过的所有兼职*/
public class QuanBu extends JourneyListFragment {
    String url() {
        return InterfaceConstants.getAllList;
    }

    Class type() {
        return OrderHead.class;
    }

    BaseAdapter adapter() {
        return new CourseAdapter(mContext, list) {
            @Override
            public int getCount() {
                return list.size();
            }
        };
    }
}
