/*
 * Adapter for an expandable list in which each group is an OrderHead and its children are the
 * WorkAssess entries from that order's getList. Group rows show the title, a price per hour or per
 * day, the address, the order-type image, a review count, the average score and an expand arrow.
 * Child rows show the reviewer's picture, name, time, score, text and label chips. Both row kinds
 * reuse convertView through the H1 and H2 holders kept in the view tag. Counts and items are read
 * straight from list, so a caller that changes it must then notify the adapter.
 */
package com.pelranor.Personal.Evaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.Label;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.WorkAssess;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.WordWrapView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class AllEvaluateExpandableListAdapter extends BaseExpandableListAdapter{
    /**
     * With pattern "#.0" the integer digit is optional, so an average of 0.5 prints as ".5", while
     * 4.5 prints as "4.5".
     */
    public DecimalFormat df = new DecimalFormat("#.0");

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public Context context;
    public List<OrderHead> list;
    public LayoutInflater inflater;

    public AllEvaluateExpandableListAdapter (Context context, List<OrderHead> list){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getList().size() ;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups. Because hasStableIds returns false, the list does not
        // depend on them being unique.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row gets its holder bound once and stored in the tag. Recycled rows reuse that
        // holder, so every field below is set again on each call.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.listview__all_evaluate,null);
            H1 h = new H1(convertView);
            convertView.setTag(h);
        }

        H1 h = (H1) convertView.getTag();

        OrderHead oh = list.get(groupPosition);
        h.title.setText(oh.getTitle());
        int salaryType = oh.getSalartyType();
        // For type 1, the price is divided by getOrderTm to two places, rounding half up. For
        // example, price 300 with 8 gives 37.50 per hour. Any other type shows the price unchanged
        // per day.
        if (salaryType == 1){
            h.price.setText(oh.getPrice().divide(new BigDecimal(oh.getOrderTm()), 2, BigDecimal.ROUND_HALF_UP)+"元/小时");
        }else {
            h.price.setText(oh.getPrice() + "元/天");
        }
        h.address.setText(oh.getDetailAddress());

        Glide.loadImage(context, InterfaceConstants.IMGHOST + oh.getOrderType().getUrl(), h.image);
        List<WorkAssess> assesses = oh.getList();
        h.evaluateTime.setText("职位评价("+assesses.size()+")");

        // With no ratings yet, a default of 3 is shown instead of dividing by a zero count.
        if (oh.getPoint().getNum() == 0){
            h.rating.setRating(3);
            h.grade.setText("3分");
        }else{
            // The cast happens before the division, so the fraction is kept. For example, a total
            // of 9 over 2 ratings gives 4.5, shown as 4.5分.
            float grade = (float) oh.getPoint().getTotal()/oh.getPoint().getNum();
            h.rating.setRating(grade);
            h.grade.setText(df.format(grade)+"分");
        }

        // The arrow follows the expanded state passed in, so a recycled row never keeps another
        // group's arrow.
        if (isExpanded){

            h.jiantou.setImageResource(R.drawable.up);
        }else{

            h.jiantou.setImageResource(R.drawable.down);

        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.listview_evaluate_item,null);
            H2 h = new H2(convertView);
            convertView.setTag(h);
        }
        H2 h = (H2) convertView.getTag();

        // The cast assumes the order's list holds only WorkAssess entries, the same list that
        // getChildrenCount counts.
        WorkAssess wa = (WorkAssess) list.get(groupPosition).getList().get(childPosition);
        h.rating.setRating(wa.getAssessMNo());
        h.content.setText(wa.getAssessM());
        h.name.setText(wa.getName());

        Glide.loadImage(context,InterfaceConstants.IMGHOST+wa.getHeadPic(), h.head);
        // Review times show to the minute, using the adapter's shared format.
        h.time.setText(format.format(wa.getAssessMTime()));
        h.grade.setText(wa.getAssessMNo()+"分");

        List<Label> labels = wa.getLablist();
        // A recycled row still holds the previous review's chips, so they are removed before this
        // review's labels are added.
        h.vp.removeAllViews();
        for (Label label:labels){
            // Each label becomes its own TextView, with white text on the button1 background, and
            // the WordWrapView lays these out.
            TextView t = new TextView(context);
            t.setBackgroundResource(R.drawable.button1);
            t.setTextColor(context.getResources().getColor(R.color.white));
            t.setText(label.getLabelName());
            h.vp.addView(t);
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so tapping a review does nothing beyond what the group row
        // handles.
        return false;
    }

    //------------------------------------------------全部评价的父级展示-----------------------------------------------------------
    class H1 {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.rating)
        RatingBar rating;
        @BindView(R.id.grade)
        TextView grade;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.evaluate_time)
        TextView evaluateTime;
        @BindView(R.id.jiantou)
        ImageView jiantou;

        H1(View view) {
            ButterKnife.bind(this, view);
        }
    }
    //------------------------------------------------全部评价的子级展示-----------------------------------------------------------
    class H2 {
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

        H2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
