/*
 * Fills one list row per WorkRequest with the applicant's name, head picture, number of requested
 * days and average score, plus a collapsible grid of the requested dates. Each row is built once
 * per position and kept in the base class's viewArray, and its views are reached through a
 * ButterKnife-bound Holder stored as the row's tag. Each call rebinds the data, gives the grid a
 * fresh LookStaffJobDateAdapter and sets a click listener that folds or unfolds that grid.
 */
package com.pelranor.Enterprise.Position;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;
import com.pelranor.Zzzz.Tool.MyGridView;

import java.util.Arrays;
import java.util.List;

public class LookStaffAdapter extends MyAdapter {
    public LookStaffAdapter(Context context, List<WorkRequest> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The cached row for this position is reused instead of convertView; a new row is inflated
        // and cached only the first time a position is shown.
        View rowView = viewArray.get(position, null);
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.listview_staff, null);
            holder = new Holder(rowView);
            rowView.setTag(holder);
            viewArray.put(position, rowView);
        } else {
            holder = (Holder) rowView.getTag();
        }
        WorkRequest w = (WorkRequest) list.get(position);
        holder.name.setText(w.getUserinfo().getName());
        holder.time.setText("申请"+w.getJobDate().length+"天");
        // With no ratings the score shows a fixed 3, which also keeps the division below from
        // dividing by zero.
        if(w.getPoint().getNum().intValue()==0){
            holder.code.setText("3分");
        }else{
            // The cast makes the division fractional: a total of 14 over 4 ratings gives 3.5,
            // which df then formats.
            float code = (float) w.getPoint().getTotal().intValue()/w.getPoint().getNum().intValue();
            holder.code.setText(df.format(code)+"分");
        }
        Glide.loadImage(context, InterfaceConstants.IMGHOST + w.getUserinfo().getHeadPic(), holder.head);

        if(w.getOptCFlag()==1){
            holder.agree.setVisibility(View.GONE);
            holder.refuse.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText("");
        }


        LookStaffJobDateAdapter adapter = new LookStaffJobDateAdapter(context, Arrays.asList(w.getJobDate()));
        holder.grid.setAdapter(adapter);
        // holder is assigned in two branches, so it is not effectively final, and the anonymous
        // listener needs this final copy.
        final Holder finalHolder = holder;
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalHolder.grid.getVisibility()==View.GONE){
                    finalHolder.grid.setVisibility(View.VISIBLE);
                    finalHolder.arrows.setImageResource(R.drawable.down_blue);
                }else{
                    finalHolder.grid.setVisibility(View.GONE);
                    finalHolder.arrows.setImageResource(R.drawable.right_blue);
                }

            }
        });

        return super.getView(position, rowView, parent);
    }

    static class Holder {
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.agree)
        Button agree;
        @BindView(R.id.refuse)
        Button refuse;
        @BindView(R.id.txt)
        TextView txt;
        @BindView(R.id.arrows)
        ImageView arrows;
        @BindView(R.id.grid)
        MyGridView grid;
        @BindView(R.id.lin)
        LinearLayout lin;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
