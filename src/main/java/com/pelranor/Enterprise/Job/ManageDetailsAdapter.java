/*
 * Binds each WorkRequest in the list to a row that shows the worker's avatar, name, average score,
 * job date, price, and either a status label or action buttons. getView builds one row per
 * position, keeps it in viewArray, and picks a single status from the work's flags. Only rows with
 * no settled status get the negotiate, absent and pay buttons. The absent and pay buttons open a
 * confirm dialog whose positive button posts the workDsn through kuangLi or confirmPay. On success
 * these update both the row's views and the Work model, so a later redraw shows the same status.
 */
package com.pelranor.Enterprise.Job;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.Point;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.Work;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageDetailsAdapter extends MyAdapter {

    /**
     * Receives every check box change; setCheckBox must be called before any box is toggled, since
     * the listener calls it directly.
     */
    private CheckBoxLis checkBoxLis;
    /**
     * Formats getJobDate for the time column at day precision.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds one check box per row built so far, in creation order; a row is inflated only once per
     * position, so its box is added only the first time that position is shown.
     */
    List<CheckBox> boxes = new ArrayList<>();

    public ManageDetailsAdapter(Context context, List<WorkRequest> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final Holder holder;
        // A row is inflated only if viewArray holds nothing for this position; afterwards the same
        // view is reused for that position and its Holder is read back from the view's tag.
        if (viewArray.get(position, null) == null) {
            view = inflater.inflate(R.layout.listview_manage_details, null);
            holder = new Holder(view);
            boxes.add(holder.cb);
            view.setTag(holder);
            viewArray.put(position, view);
        } else {
            view = viewArray.get(position);
            holder = (Holder) view.getTag();
        }
        // The data is rebound on every call, so a cached row picks up changes made to the list.
        final WorkRequest workRequest = (WorkRequest) list.get(position);
        final Work work = workRequest.getWork();
        UserInfo userInfo = workRequest.getUserinfo();
        final Point point = workRequest.getPoint();
        Glide.loadImage(context, InterfaceConstants.IMGHOST + userInfo.getHeadPic(), holder.head);
        holder.name.setText(userInfo.getName());
        // A worker with no ratings yet shows a fixed score of 3; otherwise the score is total/num
        // computed in float, so a total of 14 over 3 ratings gives about 4.67 instead of the
        // integer 4, then formatted by df.
        if (point.getNum() == 0){
            holder.code.setText("3分");
        }else {
            float code = (float)point.getTotal()/point.getNum();
            holder.code.setText(df.format(code)+"分");
        }
        holder.time.setText(format.format(work.getJobDate()));
        holder.price.setText("" + workRequest.getPrice());
        // The listener is replaced on every bind so it reports the current position; it fires on
        // user taps and on setAllCheckBoxChecked.
        holder.cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkBoxLis.checkedChanged(b, position);
            }
        });

        // Resets the label and buttons before choosing a status, because a cached row may still
        // show the state from an earlier bind.
        holder.t.setVisibility(View.VISIBLE);
        holder.kuangli.setVisibility(View.GONE);
        holder.cuoshang.setVisibility(View.GONE);

        // Pay is shown for unpaid work at first, and every settled status below hides it again, so
        // it can stay visible only in the final branch.
        if (work.getPayCFlag()==0) {//支付状态标识 0待支付 1已支付
            holder.pay.setVisibility(View.VISIBLE);
        } else {
            holder.pay.setVisibility(View.GONE);
        }
        // The checks run in priority order: absence result 2 or 3, then negotiation state 1, 2 or
        // 3, then paid (payCFlag 1 or payState 2), and the first match sets the label. For
        // example, loginCFlag 0, discuState 2 and payCFlag 1 shows 磋商成功, not 支付成功.
        if (work.getLoginCFlag()==2) {//签到状态 2已旷离，3旷离失败
            holder.t.setText("已旷离");
            holder.pay.setVisibility(View.GONE);
        } else if (work.getLoginCFlag()==3) {
            holder.t.setText("旷离失败");
            holder.pay.setVisibility(View.GONE);
        } else if (work.getDiscuState()==1) {
            holder.t.setText("磋商中");
            holder.pay.setVisibility(View.GONE);
        } else if (work.getDiscuState()==2) {
            holder.t.setText("磋商成功");
            holder.pay.setVisibility(View.GONE);
        } else if (work.getDiscuState()==3) {
            holder.t.setText("磋商失败");
            holder.pay.setVisibility(View.GONE);
        } else if (work.getPayCFlag()==1 || work.getPayState()==2) {
            holder.t.setText("支付成功");
            holder.pay.setVisibility(View.GONE);
        } else {
            // With no settled status the label is hidden and the negotiate and absent buttons
            // appear, with pay as set above; click listeners are attached only in this branch.
            holder.t.setVisibility(View.GONE);
            holder.cuoshang.setVisibility(View.VISIBLE);
            holder.kuangli.setVisibility(View.VISIBLE);

            holder.cuoshang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole WorkRequest goes to the negotiation screen under the key data1.
                    Intent i = new Intent(context, CuoShangActivity.class);
                    i.putExtra("data1", workRequest);
                    context.startActivity(i);
                }
            });
            holder.kuangli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("请确认对方是否未到岗，点击旷离后对方将收不到该天的工资？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, int i) {
                            kuangLi(workRequest, work.getWorkDsn(), holder);
                            dialogInterface.dismiss();
                        }
                    });
                    // Not cancelable, so back or an outside tap does not close it; only 取消 or 确认
                    // does.
                    builder.setCancelable(false).create().show();
                }
            });
            holder.pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确认支付？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, int i) {
                            confirmPay(workRequest, work.getWorkDsn(), holder);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setCancelable(false).create().show();
                }
            });
        }
        // The row is fully bound here; the superclass's getView decides what is returned.
        return super.getView(position, view, parent);
    }

    /**
     * 旷离
     *
     * @param workDsn
     * @param holder
     */
    private void kuangLi(final WorkRequest workRequest, String workDsn, final Holder holder) {
        // Posts the workDsn to the absenteeism endpoint while the wait dialog is shown. On a true
        // flag the row switches to the 已旷离 label and loginCFlag is set to 2 on the model so later
        // binds keep that state; otherwise the server's info text is shown as a toast.
        waitDialog.show();
        Map<String, Object> m = new HashMap<>();
        m.put("workDsn", workDsn);
        Okhttp.postSecret(InterfaceConstants.absenteeism, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                if (response.isFlag()) {
                    holder.pay.setVisibility(View.GONE);
                    holder.kuangli.setVisibility(View.GONE);
                    holder.cuoshang.setVisibility(View.GONE);
                    holder.t.setVisibility(View.VISIBLE);
                    holder.t.setText("已旷离");
                    workRequest.getWork().setLoginCFlag(Short.parseShort("2"));
                } else {
                    Toa.showShort(context, response.getInfo());
                }
            }
        }, m);
    }

    /**
     * 确认支付
     */
    private void confirmPay(final WorkRequest workRequest, String workDsn, final Holder holder) {
        // Posts the workDsn to payStaff in the same way as kuangLi. On success the row shows 支付成功,
        // payCFlag becomes 1, the list is redrawn and the host activity reloads its data. The
        // adapter's context must therefore be a ManageDetailsActivity, or the cast throws
        // ClassCastException.
        waitDialog.show();
        Map<String, Object> m = new HashMap<>();
        m.put("workDsn", workDsn);
        Okhttp.postSecret(InterfaceConstants.payStaff, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                if (response.isFlag()) {
                    holder.pay.setVisibility(View.GONE);
                    holder.kuangli.setVisibility(View.GONE);
                    holder.cuoshang.setVisibility(View.GONE);
                    holder.t.setVisibility(View.VISIBLE);
                    holder.t.setText("支付成功");
                    workRequest.getWork().setPayCFlag(Short.parseShort("1"));
                    notifyDataSetChanged();
                    ((ManageDetailsActivity) context).getData();
                } else {
                    Toa.showShort(context, response.getInfo());
                }
            }
        }, m);
    }

    /**
     * Calls setChecked on each created box, and each box whose state actually changes fires its
     * listener, so CheckBoxLis gets one call per changed row; rows never shown have no box and are
     * skipped.
     */
    public void setAllCheckBoxChecked(boolean checked) {
        for (CheckBox c : boxes) {
            c.setChecked(checked);
        }
    }

    public void setCheckBox(CheckBoxLis checkBox) {
        this.checkBoxLis = checkBox;
    }

    /**
     * Holds the views of one row, found by id through ButterKnife when the row is first inflated.
     */
    static class Holder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.pay)
        Button pay;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.kuangli)
        Button kuangli;
        @BindView(R.id.cuoshang)
        Button cuoshang;
        @BindView(R.id.t)
        TextView t;

        Holder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callback for row check boxes that receives the new checked state and the row's position.
     */
    public interface CheckBoxLis {
        void checkedChanged(boolean isChecked, Integer position);
    }
}
