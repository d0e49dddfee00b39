package com.pelranor.Personal.HomePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Glide;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JianZhiAdapter extends BaseAdapter {
    public List list;
    public Context context;
    public LayoutInflater inflater;
    public DecimalFormat df;
    public JianZhiAdapter(Context context, List<OrderHead> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        df=new DecimalFormat("#.0");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView==null){
            convertView = inflater.inflate(R.layout.listview_parttime, null);
            holder=new Holder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (Holder) convertView.getTag();
        }
        OrderHead orderHead= (OrderHead) list.get(position);
        holder.title.setText(orderHead.getTitle());
        if(orderHead.getSalartyType()==1){
            holder.price.setText(orderHead.getPrice().divide(new BigDecimal(orderHead.getOrderTm()),2,BigDecimal.ROUND_HALF_UP)+"元/小时");
        }else{
            holder.price.setText(orderHead.getPrice()+"元/天");
        }
        if(orderHead.getPoint().getNum().intValue()==0){
            holder.rating.setRating(3);
            holder.grade.setText("3分");
        }else{
            float grade=(float) orderHead.getPoint().getTotal().intValue()/orderHead.getPoint().getNum().intValue();
            holder.rating.setRating(grade);
            holder.grade.setText(df.format(grade)+"分");
        }
        holder.place.setText(orderHead.getDetailAddress());
        Date payTime=orderHead.getPayTime();
        Date now=new Date();
        long time=(now.getTime()-payTime.getTime())/1000;
        long minute=time/60;
        long restSeconds=time%60;
        if(minute<60){
            if(restSeconds>0){
                minute++;
            }
            holder.time.setText(minute+"分钟前");
        }else{
            if(minute<1440){
                long restMinutes=minute%60;
                long hours=minute/60;
                if(restMinutes>0){
                    hours++;
                }
                holder.time.setText(hours+"小时前");
            }else{
                if(minute<2880){
                    holder.time.setText("一天前");
                }else{
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                    holder.time.setText(simpleDateFormat.format(payTime));
                }
            }
        }
        Glide.loadImage(context,InterfaceConstants.IMGHOST+orderHead.getOrderType().getUrl(),holder.image);
        return convertView;
    }
    class Holder{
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
        @BindView(R.id.payType)
        TextView payType;
        @BindView(R.id.place)
        TextView place;
        @BindView(R.id.time)
        TextView time;
        Holder(View v){
            ButterKnife.bind(this,v);
        }
    }

}
