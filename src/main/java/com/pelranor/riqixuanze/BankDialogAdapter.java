/*
 * Feeds a list of strings into an adapter-backed list in which exactly one row shows the duihao
 * image. Each row is inflated from listview_text once, and its views are cached in a holder object
 * stored as the view's tag. Recycled rows therefore skip the view lookups. getView then fills the
 * text and shows the image only where the row index equals selectPosition.
 */
package com.pelranor.riqixuanze;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelranor.R;

public class BankDialogAdapter extends BaseAdapter{
    /**
     * Index of the row whose image is visible. It is set only in the constructor, so a value
     * outside 0 to data.length-1 leaves every row's image hidden.
     */
    int selectPosition;
    Context context;
    String[] data;
    LayoutInflater inflater;
    public BankDialogAdapter(Context context, String[] data, int selectPosition){
        this.context=context;
        this.data=data;
        this.selectPosition=selectPosition;
    }
    @Override
    public int getCount() {
        // Row count comes straight from the array, so an empty array gives an empty list and a
        // null array throws here.
        return data.length;
    }

    @Override
    public Object getItem(int index) {
        // Every row reports a null item, so callers must look up data[pos] themselves.
        return null;
    }

    @Override
    public long getItemId(int id) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        // A fresh inflater is obtained on each call from the stored context.
        inflater=LayoutInflater.from(context);
        holder h;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.listview_text,null);
            h=new holder();
            h.textView=(TextView)convertView.findViewById(R.id.textView3);
            h.imageView=(ImageView)convertView.findViewById(R.id.imageView);
            h.aSwitch=(Switch)convertView.findViewById(R.id.switch1);
            convertView.setTag(h);
        }
        // The tag is read back for both new and recycled rows, so h always refers to the holder
        // attached to the view being returned.
        h=(holder)convertView.getTag();
        h.textView.setText(data[pos]);
        // The image resource is reset on every bind; only its visibility below differs per row.
        h.imageView.setImageResource(R.drawable.duihao);

        //判断设置输出图片
        if(selectPosition==pos){
            h.imageView.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so unselected rows take no space for the image.
            h.imageView.setVisibility(View.GONE);
        }
        return convertView;
    }
    class holder{
        TextView textView;
        ImageView imageView;
        Switch aSwitch;
    }
}
