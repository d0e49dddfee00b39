/*
 * Only forwards context and list to MyAdapter and overrides nothing.
 */
package com.pelranor.Personal.HomePage;

import android.content.Context;

import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.List;

/*首页"我的订单"列表（首页不往里装数据，一直为空）*/
public class MyOrderAdapter extends MyAdapter {
    public MyOrderAdapter(Context context, List list) {
        super(context, list);
    }
}
