/*
 * Waiting-for-evaluation tab: hands JourneyListFragment the wait-evaluate endpoint, OrderHead as
 * the item class, and a DaiPingJiaAdapter over the inherited list.
 */
package com.pelranor.Personal.New_Journey;

import android.widget.BaseAdapter;

import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;

/*待评价*/
public class DaiPingJia extends JourneyListFragment {
    String url() {
        return InterfaceConstants.getWaitEvaluateMList;
    }

    Class type() {
        return OrderHead.class;
    }

    BaseAdapter adapter() {
        return new DaiPingJiaAdapter(mContext, list);
    }
}
