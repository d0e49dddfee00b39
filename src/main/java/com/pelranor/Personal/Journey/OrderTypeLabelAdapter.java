/*
 * Renders order types as a grid of check boxes and keeps the public list field set to the dsn
 * strings of the boxes the user has ticked. getView rebuilds each cell's checked look from that
 * list, so recycled cells show the right state. onCheckedChanged keeps the list up to date by
 * matching the box's text against the type names.
 */
package com.pelranor.Personal.Journey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelranor.Entity.OrderType;
import com.pelranor.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeLabelAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    private List<OrderType> data;
    /**
     * Holds OrderType dsn values as strings. Callers read it directly to learn the current
     * selection.
     */
    public List<String> list;
    LayoutInflater inflater;
    Holder h;

    public OrderTypeLabelAdapter(Context context, List<OrderType> orderTypes) {
        mContext = context;
        data = orderTypes;
        list = new ArrayList<String>();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return placeholders, so nothing outside should look items up
        // through them.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            h = new Holder();
            convertView = inflater.inflate(R.layout.gridview_journey, null);
            h.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(h);
        }
        // Reads the holder from the tag for both fresh and recycled views, so h always matches
        // convertView.
        h = (Holder) convertView.getTag();
        OrderType orderType = data.get(position);
        // The listener is removed before the programmatic setChecked. Otherwise re-displaying a
        // recycled cell would run onCheckedChanged and add or remove dsn values the user never
        // touched.
        h.checkBox.setOnCheckedChangeListener(null);
        h.checkBox.setText(orderType.getTypeName());
        // 复用的格子按本类型是否已选来显示
        boolean checked = list.contains(orderType.getOrderTypeDsn().toString());
        h.checkBox.setChecked(checked);
        h.checkBox.setBackgroundResource(checked ? R.drawable.button_biankuang_chengse : R.drawable.button_biankuang);
        h.checkBox.setTextColor(mContext.getResources().getColorStateList(checked ? R.color.chengse : R.color.textColor));
        // Re-attached last, so only real user taps reach onCheckedChanged.
        h.checkBox.setOnCheckedChangeListener(this);
        return convertView;
    }

    class Holder {
        CheckBox checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setBackgroundResource(R.drawable.button_biankuang_chengse);
            buttonView.setTextColor(mContext.getResources().getColorStateList(R.color.chengse));
            for (OrderType type : data) {
                if (type.getTypeName().equals(buttonView.getText().toString())) {
                    // Adds the value without checking whether it is already present.
                    list.add(type.getOrderTypeDsn().toString());
                }
            }
        } else {
            buttonView.setBackgroundResource(R.drawable.button_biankuang);
            buttonView.setTextColor(mContext.getResources().getColorStateList(R.color.textColor));
            for (OrderType type : data) {
                if (type.getTypeName().equals(buttonView.getText().toString())) {
                    // List.remove(Object) drops only the first matching string. For example, with
                    // ["5","7"], unticking the type with dsn 7 leaves ["5"].
                    list.remove(type.getOrderTypeDsn().toString());
                }
            }
        }
    }
}
