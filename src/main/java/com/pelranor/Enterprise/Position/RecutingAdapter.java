/*
 * Shows a list of posted job orders, one row per OrderHead, with title, price, head count, view
 * count and a type icon. From each row the owner can open the applicants screen or cancel the
 * post. Rows are cached per position in the base class's viewArray and bound through Holder.
 * Cancelling asks for confirmation, then posts the order id in stopSign, and on a success flag
 * notifies the listener given to setRefresh with the row position. The cancel button is disabled
 * once the first job date's day has begun.
 */
package com.pelranor.Enterprise.Position;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecutingAdapter extends MyAdapter {



    public RecutingAdapter(Context context, List<OrderHead> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView = viewArray.get(position, null);
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.listview_reuting, null);
            holder = new Holder(rowView);
            rowView.setTag(holder);
            viewArray.put(position, rowView);
        } else {
            holder = (Holder) rowView.getTag();
        }
        final OrderHead oh = (OrderHead)list.get(position);
        holder.mTitle.setText(oh.getTitle());
        if(oh.getSalartyType()==1){
            // For hourly pay the price is divided by orderTm to two decimals, rounding half up, so
            // 100 over 8 gives 12.50; an orderTm of zero makes divide throw ArithmeticException.
            holder.mPrice.setText(oh.getPrice().divide(new BigDecimal(oh.getOrderTm()),2,BigDecimal.ROUND_HALF_UP)+"元");
            holder.salaryType.setText("/小时");
        }else{
            // For other salary types the price is shown whole and the salaryType text is left as
            // it is.
            holder.mPrice.setText(oh.getPrice()+"元");
        }
        holder.mNum.setText("招聘"+oh.getNum()+"人");
        holder.mLookNum.setText("浏览量 "+oh.getCount());
        Glide.loadImage(context, InterfaceConstants.IMGHOST +oh.getOrderType().getUrl(),holder.mWork);

        holder.mLookWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole OrderHead goes to StaffActivity under the key data1, so it has to be
                // serializable or parcelable for putExtra to accept it.
                Intent i = new Intent(context, StaffActivity.class);
                i.putExtra("data1",oh);
                context.startActivity(i);
            }
        });
        holder.mStopSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("取消职位");
                builder.setMessage("因您取消职位，若有兼职者已支付保险，将从您的退款中扣除兼职者预付的保险保证金。");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is final so the callback can tell the listener which row was
                        // cancelled.
                        stopSign(oh.getOrderHeadDsn(),position);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        Date now = new Date();
        // The deadline is 00:00:01, local time, on the day of the first job date; an empty date
        // array throws here.
        Date deadline = new Date(oh.getJobDate()[0].getYear(),oh.getJobDate()[0].getMonth(),oh.getJobDate()[0].getDate(),0,0,1);
        if(now.getTime()>deadline.getTime()){
            // Once that moment passes, the cancel button turns grey and stops taking clicks.
            // setClickable(false) must follow setOnClickListener, which turns clicking back on.
            holder.mStopSign.setBackgroundResource(R.drawable.button_corners_gray);
            holder.mStopSign.setClickable(false);
        }

        return super.getView(position, rowView, parent);
    }

    /**
     * Sends the order id to updateOrderStatus and reports the result in a short toast; only a
     * response whose flag is true triggers refreshUi.
     */
    private void stopSign(String dsn,final int position){

        Map<String,Object> m = new HashMap<>();
        m.put("orderHeadDsn",dsn);

        Okhttp.postSecret(InterfaceConstants.updateOrderStatus, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if(response.isFlag()){
                    Toa.showShort(context,"取消职位成功");
                    // Here refresh resolves to the field, since a variable name wins over a type
                    // name. setRefresh must have been called first, or this throws
                    // NullPointerException.
                    refresh.refreshUi(position);
                }else{
                    Toa.showShort(context,"取消职位失败");
                }
            }
        },m);
    }

    /**
     * Implemented by the owner of the list to update the view after a successful cancel, receiving
     * the row's position.
     */
    public interface refresh{
        void refreshUi(int position);
    }

    private refresh refresh;
    public void setRefresh(refresh refresh){
        this.refresh = refresh;
    }

    static class Holder {
        @BindView(R.id.work)
        CircleImageView mWork;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.num)
        TextView mNum;
        @BindView(R.id.lookNum)
        TextView mLookNum;
        @BindView(R.id.lookWorker)
        Button mLookWorker;
        @BindView(R.id.stopSign)
        Button mStopSign;
        @BindView(R.id.salaryType)
        TextView salaryType;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
