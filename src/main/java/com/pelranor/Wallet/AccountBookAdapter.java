/*
 * Shows account entries as income or expense rows with time and a signed amount. Views are looked
 * up once per new row and kept in a Holder tag, and every call rebinds all three texts.
 */
package com.pelranor.Wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.Entity.SubAccountSeq;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

//记账本：收入/支出明细
public class AccountBookAdapter extends MyAdapter {
    /**
     * Date and time to the minute.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public AccountBookAdapter(Context context, List<SubAccountSeq> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        if (convertView == null) {
            h = new Holder();
            convertView = inflater.inflate(R.layout.listview_account_book, null);
            h.type = (TextView) convertView.findViewById(R.id.type);
            h.time = (TextView) convertView.findViewById(R.id.time);
            h.amount = (TextView) convertView.findViewById(R.id.amount);
            convertView.setTag(h);
        }
        // Read from the tag for new and recycled rows alike.
        h = (Holder) convertView.getTag();
        SubAccountSeq seq = (SubAccountSeq) list.get(position);
        // A seqflag of 0 is income with a + sign; any other value is expense with a - sign, e.g.
        // amount 50 with flag 1 shows -50元.
        boolean income = seq.getSeqflag().shortValue() == 0;
        h.type.setText(income ? "收入" : "支出");
        h.time.setText(format.format(seq.getCreateTime()));
        h.amount.setText((income ? "+" : "-") + seq.getAmount() + "元");
        return super.getView(position, convertView, parent);
    }

    class Holder {
        TextView type;
        TextView time;
        TextView amount;
    }
}
