/*
 * Lists received evaluations, one row per WorkAssess, with avatar, name, time, star rating, score
 * text, comment and tags shown as white chips. getView keeps one inflated row per position in
 * viewArray from MyAdapter and refills it through its ViewHolder on every call.
 */
package com.pelranor.Enterprise.Job;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.Label;
import com.pelranor.Entity.WorkAssess;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;
import com.pelranor.Zzzz.Tool.WordWrapView;

import java.text.SimpleDateFormat;
import java.util.List;

public class LookEvaluateAdapter extends MyAdapter {
    /**
     * Formats evaluation times to the minute, year first.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public LookEvaluateAdapter(Context context, List<WorkAssess> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder holder;
        // Rows are cached by position instead of reused through convertView, so each position
        // inflates once and then keeps its own view and holder.
        if (viewArray.get(position, null) == null) {
            rowView = inflater.inflate(R.layout.listview_evaluate_item, null);
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
            viewArray.put(position, rowView);
        } else {
            rowView = viewArray.get(position);
            holder = (ViewHolder) rowView.getTag();
        }
        WorkAssess wa = (WorkAssess) list.get(position);
        // The score drives the stars as a whole number through shortValue and is also shown as
        // text followed by 分.
        holder.rating.setRating(wa.getAssessMNo().shortValue());
        holder.content.setText(wa.getAssessM());
        holder.name.setText(wa.getName());
        Glide.loadImage(context, InterfaceConstants.IMGHOST + wa.getHeadPic(), holder.head);
        holder.time.setText(format.format(wa.getAssessMTime()));
        holder.grade.setText(wa.getAssessMNo() + "分");
        List<Label> labels = wa.getLablist();
        // Cached rows are refilled on every call, so clearing first stops each redraw from
        // appending another copy of the tags.
        holder.vp.removeAllViews();
        // getLablist must return a list here; an empty one leaves the container blank.
        for (Label label : labels) {
            TextView t = new TextView(context);
            t.setBackgroundResource(R.drawable.button1);
            t.setTextColor(context.getResources().getColor(R.color.white));
            t.setText(label.getLabelName());
            holder.vp.addView(t);
        }

        return rowView;
    }

    /**
     * Binds the row's views by id once, when the row is inflated.
     */
    class ViewHolder {
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rating)
        RatingBar rating;
        @BindView(R.id.grade)
        TextView grade;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.view12)
        WordWrapView vp;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
