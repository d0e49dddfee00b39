/*
 * Fills list rows for OrderHead items, each showing a title, an image loaded from IMGHOST plus the
 * order type's URL, and how long ago the order was last updated. getView keeps one inflated row
 * per position in viewArray, fills its Holder again on every call, and then hands the row to the
 * base adapter's getView.
 */
package com.pelranor.Enterprise.Position;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StoppingAdapter extends MyAdapter {


    public StoppingAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    static class Holder {

        @BindView(R.id.work)
        CircleImageView mWork;
        @BindView(R.id.title)
        TextView        mTitle;
        @BindView(R.id.time)
        TextView        time;
        @BindView(R.id.rePut)
        Button          mRePut;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View   view;
        Holder holder;

        // Rows are cached by position rather than recycled, so convertView is ignored and each
        // position inflates its own view only once.
        if (viewArray.get(position, null) == null) {
            view = inflater.inflate(R.layout.listview_stopping, null);
            holder = new Holder(view);
            // The holder rides on the view tag, so a later call for the same position reuses the
            // bound views without looking them up again.
            view.setTag(holder);
            viewArray.put(position, view);
        } else {
            view = viewArray.get(position);
            holder = (Holder) view.getTag();
        }
        OrderHead oh = (OrderHead) list.get(position);

        holder.mTitle.setText(oh.getTitle());
        Glide.loadImage(context, InterfaceConstants.IMGHOST + oh.getOrderType().getUrl(), holder.mWork);
        // Elapsed time runs from getUpdateTime to now in whole seconds and is then split into
        // minutes and leftover seconds.
        Date payTime = oh.getUpdateTime();
        Date now = new Date();
        //算一下时间差
        long diff = (now.getTime() - payTime.getTime()) / 1000;

        //几分钟
        long min = diff / 60;

        //余数
        long mod = diff % 60;

        //如果不到60分钟的情况下，显示差多少分钟前
        if (min < 60) {

            //如果还有余数的话加上个一分钟
            if (mod > 0) {
                // Minutes round up on any leftover second: 125 s gives min 2, mod 5, so 3分钟前,
                // while 0 s stays at 0分钟前 and 59 min 30 s shows 60分钟前.
                min += 1;
            }
            holder.time.setText(min + "分钟前");
            //对于一天内，显示**小时前
        } else if (min < 60 * 24) {
            //几小时
            long hours = min / 60;

            //余数
            long mod2 = min % 60;
            //如果还有余数的话加上个一小时
            if (mod2 > 0) {
                // Hours round up the same way: 61 min gives 2小时前 and 1439 min gives 24小时前.
                hours += 1;
            }
            holder.time.setText(hours + "小时前");
            //对于一天做多两天内的，写死一天前
        } else if (min < 60 * 24 * 2) {
            // Covers 1440 to 2879 minutes, from one full day up to just under two.
            holder.time.setText("一天前");
            //对于两天后的，显示日期
        } else {
            // From two days on only the month and day of the update time show, e.g. 03-07, in the
            // default locale and time zone, without the year.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            holder.time.setText(format.format(payTime));
        }

        // The filled cached row, not convertView, is what the base getView receives.
        return super.getView(position, view, parent);
    }
}
