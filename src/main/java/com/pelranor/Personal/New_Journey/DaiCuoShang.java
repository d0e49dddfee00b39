/*
 * Journey tab for negotiations awaiting a reply. It supplies the list endpoint, WorkRequest as the
 * item type, and an adapter whose answers call back into this fragment to refresh.
 */
package com.pelranor.Personal.New_Journey;

import android.widget.BaseAdapter;

import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;

/*待磋商*/
public class DaiCuoShang extends JourneyListFragment {
    String url() {
        return InterfaceConstants.getWaitManagerListM;
    }

    Class type() {
        return WorkRequest.class;
    }

    BaseAdapter adapter() {
        DaiCuoShangAdapter a = new DaiCuoShangAdapter(mContext, list);
        // The fragment is the refresh listener, so it must be a
        // SwipeRefreshLayout.OnRefreshListener.
        a.setListener(this);
        return a;
    }
}
