/*
 * Shows one list row per staff work request, with the applicant's name, head picture, mean rating,
 * day count and status, and lets the user agree to or refuse a pending request. getView fills a
 * Holder whose fields ButterKnife binds and picks a status branch. For pending rows it hooks the
 * buttons to a confirm dialog. A "yes" there posts the request's two ids through
 * Okhttp.postSecret, and a flagged success swaps the buttons for a status label in that same
 * Holder. Tapping the row's header folds a nested grid of the request's job dates open or shut.
 */
package com.pelranor.Enterprise.Position;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.MyGridView;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffAdapter extends MyAdapter {

    /**
     * The whole date list, handed to every row's StaffJobDateAdapter next to that row's own
     * requested dates.
     */
    List<Date> jobDate;
    public StaffAdapter(Context context, List<WorkRequest> list,List<Date> jobDate) {
        super(context, list);
        this.jobDate=jobDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        Holder h;
        final WorkRequest w= (WorkRequest) list.get(position);
        // Rows are cached per position in viewArray and convertView is not reused, so each
        // position keeps its own inflated view and Holder. A label that agree or refuse sets
        // therefore stays on the row it belongs to.
        if (viewArray.get(position,null)==null){
            itemView= LayoutInflater.from(context).inflate(R.layout.listview_staff,null);
            h=new Holder(itemView);
            itemView.setTag(h);
            viewArray.put(position,itemView);
        }else {
            itemView=viewArray.get(position);
            h= (Holder) itemView.getTag();
        }

        h.name.setText(w.getUserinfo().getName());
        h.time.setText("申请"+w.getJobDate().length+"天");

        // A request with no ratings yet shows a fixed 3 points. Otherwise the mean is total over
        // count, e.g. a total of 14 over 4 ratings gives 3.5 before df formats it. The cast comes
        // before the division, so the mean is not cut down to a whole number.
        if (w.getPoint().getNum().intValue()==0)
            h.code.setText("3分");
        else {
            float code= (float) w.getPoint().getTotal().intValue()/w.getPoint().getNum().intValue();
            h.code.setText(df.format(code)+"分");
        }

        Glide.loadImage(context, InterfaceConstants.IMGHOST+w.getUserinfo().getHeadPic(),h.head);

        // Order matters: a pay flag of 3 wins over any optCFlag. After that, optCFlag 1 and 2 show
        // fixed labels, and any other value leaves the row pending with live agree and refuse
        // buttons.
        if (w.getPayFalg()==3){
            h.agree.setVisibility(View.GONE);
            h.refuse.setVisibility(View.GONE);
            h.txt.setVisibility(View.VISIBLE);
            h.txt.setText("已支付保险");
            h.txt.setTextColor(Color.RED);
        }else if (w.getOptCFlag()==1){
            h.agree.setVisibility(View.GONE);
            h.refuse.setVisibility(View.GONE);
            h.txt.setVisibility(View.VISIBLE);
            h.txt.setText("已同意");
        }else if (w.getOptCFlag() == 2) {
            h.agree.setVisibility(View.GONE);
            h.refuse.setVisibility(View.GONE);
            h.txt.setVisibility(View.VISIBLE);
            h.txt.setText("已拒绝");
        } else{
            // The two ids the server gets. Both listeners capture this one map, so agree and
            // refuse post the same body for this request.
            final Map<String, Object> m=new HashMap<>();
            m.put("workRequestDsn",w.getWorkRequestDsn());
            m.put("orderItemDsn",w.getOrderItemDsn());
            final Holder agreeHolder=h;
            h.agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmAgree(agreeHolder,m,w.getUserinfo().getName());
                }
            });
            final Holder refuseHolder=h;
            h.refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmRefuse(refuseHolder,m,w.getUserinfo().getName());
                }
            });
        }

        // A new adapter is built on every getView call. It pairs the shared date list with the
        // dates this request asks for.
        StaffJobDateAdapter adapter=new StaffJobDateAdapter(context,jobDate,Arrays.asList(w.getJobDate()));
        h.grid.setAdapter(adapter);

        final Holder lineHolder=h;

        // Tapping the header toggles the date grid between gone and visible and swaps the arrow
        // icon to match the new state.
        h.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lineHolder.grid.getVisibility()==View.GONE){
                    lineHolder.grid.setVisibility(View.VISIBLE);
                    lineHolder.arrows.setImageResource(R.drawable.down_blue);
                }else {
                    lineHolder.grid.setVisibility(View.GONE);
                    lineHolder.arrows.setImageResource(R.drawable.right_blue);
                }
            }
        });
        return super.getView(position, itemView, parent);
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

        /**
         * The Unbinder that bind returns is not kept, so these fields stay set for as long as the
         * row view lives.
         */
        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Posts the ids in m. On a flagged success the row's two buttons go and the same label the
     * list shows for optCFlag 2 appears; otherwise the server's info text shows as a short toast.
     * The view is changed through the holder that was captured when the row was bound.
     */
    private void refuse(final Holder refuseHolder, Map<String,Object> m){
        Okhttp.postSecret(InterfaceConstants.refuseStaff, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()){
                    refuseHolder.agree.setVisibility(View.GONE);
                    refuseHolder.refuse.setVisibility(View.GONE);
                    refuseHolder.txt.setVisibility(View.VISIBLE);
                    refuseHolder.txt.setText("已拒绝");
                }else
                    Toa.showShort(context,response.getInfo());
            }
        },m);
    }

    /**
     * Same flow as refuse, but against the agree endpoint. A flagged success ends with the label
     * the list shows for optCFlag 1.
     */
    private void agree(final Holder agreeHolder, Map<String,Object> m){
        Okhttp.postSecret(InterfaceConstants.agreeStaff, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()){
                    agreeHolder.agree.setVisibility(View.GONE);
                    agreeHolder.refuse.setVisibility(View.GONE);
                    agreeHolder.txt.setVisibility(View.VISIBLE);
                    agreeHolder.txt.setText("已同意");
                }else
                    Toa.showShort(context,response.getInfo());
            }
        },m);
    }

    /**
     * Nothing is posted until the user picks the positive button; the negative one only closes the
     * dialog. The name goes into the title so the user sees whom they are confirming.
     */
    private void confirmAgree(final Holder agreeHolder, final Map<String, Object> m, String name){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("同意招聘 "+name+" ?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                agree(agreeHolder,m);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Mirrors confirmAgree, but a positive answer calls refuse with the same holder and ids.
     */
    private void confirmRefuse(final Holder refuseHolder, final Map<String, Object> m,String name){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("拒绝招聘 "+name+" ?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refuse(refuseHolder,m);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
