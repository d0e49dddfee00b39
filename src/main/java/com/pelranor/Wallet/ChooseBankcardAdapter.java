/*
 * Lists bank types by name. New rows are inflated once and reused, but the name view is found
 * again on every call because no holder is kept.
 */
package com.pelranor.Wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.Entity.BankType;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.List;

//充值：选择银行
public class ChooseBankcardAdapter extends MyAdapter {
    public ChooseBankcardAdapter(Context context, List<BankType> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_choose_bankcard, null);
        }
        ((TextView) convertView.findViewById(R.id.bankName)).setText(((BankType) list.get(position)).getBankName());
        return super.getView(position, convertView, parent);
    }
}
