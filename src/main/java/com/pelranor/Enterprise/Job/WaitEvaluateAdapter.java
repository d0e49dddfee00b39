/*
 * Identical rows to WaitCuoShangAdapter; only state() changes, so the status label shows the
 * pending-evaluation text instead.
 */
package com.pelranor.Enterprise.Job;

import android.content.Context;

import com.pelranor.Entity.OrderHead;

import java.util.List;

//兼职管理-待评价：与待磋商相同，只是状态不同
public class WaitEvaluateAdapter extends WaitCuoShangAdapter {

    public WaitEvaluateAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    protected String state() {
        return "待评价";
    }
}
