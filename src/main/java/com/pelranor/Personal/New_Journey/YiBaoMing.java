/*
 * Signed-up tab: lists WorkRequest items with YiBaoMingAdapter and acts as its click listener. A
 * pay tap opens MyOrderConfirmActivity with the WorkRequest as extra data1.
 */
package com.pelranor.Personal.New_Journey;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.HomePage.MyOrderConfirmActivity;

/*已报名*/
public class YiBaoMing extends JourneyListFragment implements YiBaoMingAdapter.YiBaoMingClickListener {
    String url() {
        return InterfaceConstants.getSignUpList;
    }

    Class type() {
        return WorkRequest.class;
    }

    BaseAdapter adapter() {
        YiBaoMingAdapter a = new YiBaoMingAdapter(mContext, list);
        // The adapter's pay button calls this listener, so it is attached before the adapter is
        // returned.
        a.setListener(this);
        return a;
    }

    @Override
    public void onclick(WorkRequest workRequest) {
        startActivity(new Intent(mContext, MyOrderConfirmActivity.class).putExtra("data1", workRequest));
    }
}
