/*
 * Awaiting-payment tab: hands JourneyListFragment the receivables endpoint, OrderHead as the item
 * class, and a DaiShouKuanAdapter over the inherited list.
 */
package com.pelranor.Personal.New_Journey;

import android.widget.BaseAdapter;

import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;

/*待收款*/
public class DaiShouKuan extends JourneyListFragment {
    String url() {
        return InterfaceConstants.getWaitReceivables;
    }

    Class type() {
        return OrderHead.class;
    }

    BaseAdapter adapter() {
        return new DaiShouKuanAdapter(mContext, list);
    }
}
