/*
 * Fills each row of a list of OrderHead records with the order date, a company or person name, the
 * order type name and an average rating. Each position's row is inflated once, stored in the
 * inherited viewArray and rebound on later calls. The row count comes from setCount rather than
 * from the list size, so the caller must set both the list and the count.
 */
package com.pelranor.Enterprise.Job;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.OrderHead;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

public class CourseAdapter extends MyAdapter {
    /**
     * The yyyy-MM-dd pattern is shared by all rows and formats each order's getOrderDt value.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private int count = 0;

    public CourseAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    /**
     * Precondition: count must not exceed the list size, because getView calls list.get(position)
     * for every position below count.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View v;
        CourseAdapter.Holder holder;
        // The cache is keyed by position and convertView is ignored. A position's view is inflated
        // on its first call only, and later calls reuse the stored view and its Holder.
        if (viewArray.get(position, null) == null) {
            v = inflater.inflate(R.layout.listview_course, null);
            holder = new CourseAdapter.Holder(v);
            v.setTag(holder);
            viewArray.put(position, v);
        } else {
            v = viewArray.get(position);
            holder = (CourseAdapter.Holder) v.getTag();
        }
        OrderHead head = (OrderHead) list.get(position);
        holder.company.setText(head.getRecruitName());
        // Falls back to getName when the recruit name is null or empty.
        if (TextUtils.isEmpty(head.getRecruitName())) {
            holder.company.setText(head.getName());
        }
        holder.worktype.setText(head.getOrderType().getTypeName());
        // A missing point record, or a total of zero, shows the default rating of 3.
        if (head.getPoint() != null) {
            if (head.getPoint().getTotal().intValue() == 0) {
                holder.code.setText("3分");
            } else {
                // Example: a total of 14 over a num of 3 gives 4.666…, which HALF_UP rounding to
                // one decimal turns into 4.7, shown as "4.7分".
                float average = (float) head.getPoint().getTotal() / head.getPoint().getNum();//评分总数/评价次数
                BigDecimal averageDecimal = new BigDecimal(average);
                float rounded = averageDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                holder.code.setText(rounded + "分");
            }
        } else {
            holder.code.setText("3分");
        }
        holder.time.setText(format.format(head.getOrderDt()));
        // The filled view is passed to MyAdapter's getView, and that method's result is what the
        // list displays.
        return super.getView(position, v, parent);
    }

    static class Holder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.worktype)
        TextView worktype;
        @BindView(R.id.code)
        TextView code;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
