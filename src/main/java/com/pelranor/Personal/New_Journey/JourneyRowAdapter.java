/*
 * Base adapter for the journey rows. getView inflates listview_journey once per new row and caches
 * its six views in a Holder tag. It then calls the subclass's fill with the item at that position.
 * Subclasses call order() first for the title, price, icon and hidden button. After that they set
 * the time, the state and, if needed, the button.
 */
package com.pelranor.Personal.New_Journey;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

/*行程列表的行（图标、标题、薪资、日期、状态、按钮），子类填写内容*/
abstract class JourneyRowAdapter extends MyAdapter {
    /**
     * Date-only pattern that subclasses use for order dates; SimpleDateFormat is not thread-safe,
     * so use it only from the UI thread.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    JourneyRowAdapter(Context context, List list) {
        super(context, list);
    }

    abstract void fill(Holder h, Object item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and looked up; recycled rows reuse the Holder stored in their
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_journey, null);
            Holder h = new Holder();
            h.image = (ImageView) convertView.findViewById(R.id.image);
            h.title = (TextView) convertView.findViewById(R.id.title);
            h.price = (TextView) convertView.findViewById(R.id.price);
            h.time = (TextView) convertView.findViewById(R.id.time);
            h.state = (TextView) convertView.findViewById(R.id.state);
            h.button = (TextView) convertView.findViewById(R.id.button);
            convertView.setTag(h);
        }
        // fill runs on every call, recycled rows included, so a subclass must set every view it
        // uses or stale content from an earlier item stays.
        fill((Holder) convertView.getTag(), list.get(position));
        return super.getView(position, convertView, parent);
    }

    //订单的公共部分，按钮默认隐藏
    void order(Holder h, OrderHead oh) {
        h.title.setText(oh.getTitle());
        // Salary type 1 shows an hourly rate: price divided by getOrderTm(), rounded half-up to 2
        // decimals, e.g. 100 over 3 gives 33.33 per hour. Any other type shows the price per day
        // unchanged.
        if (oh.getSalartyType() == 1) {
            h.price.setText(oh.getPrice().divide(new BigDecimal(oh.getOrderTm()), 2, BigDecimal.ROUND_HALF_UP) + "元/小时");
        } else {
            h.price.setText(oh.getPrice() + "元/天");
        }
        Glide.loadImage(context, InterfaceConstants.IMGHOST + oh.getOrderType().getUrl(), h.image);
        // Hidden by default so a recycled row never keeps a button from another state; subclasses
        // that need it show it after this call.
        h.button.setVisibility(View.GONE);
    }

    static class Holder {
        ImageView image;
        TextView title, price, time, state, button;
    }
}
