/*
 * Waiting-to-work tab: hands JourneyListFragment the wait-work endpoint, WorkRequest as the item
 * class, and a DaiGongZuoAdapter over the inherited list.
 */
package com.pelranor.Personal.New_Journey;

import android.widget.BaseAdapter;

import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;

/*待工作*/
public class DaiGongZuo extends JourneyListFragment {
    String url() {
        return InterfaceConstants.getWaitWorkList;
    }

    Class type() {
        return WorkRequest.class;
    }

    BaseAdapter adapter() {
        return new DaiGongZuoAdapter(mContext, list);
    }
}
