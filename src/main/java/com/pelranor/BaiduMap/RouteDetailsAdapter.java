/*
 * Shows one TransitStep per row in the same row layout as the route list, with the step's
 * instruction, its distance and its duration rounded up to whole minutes.
 */
package com.pelranor.BaiduMap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.text.DecimalFormat;
import java.util.List;

//线路具体
public class RouteDetailsAdapter extends MyAdapter {
    public RouteDetailsAdapter(Context context, List<TransitRouteLine.TransitStep> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView=inflater.inflate(R.layout.listview_bus_route,null);
            holder hold=new holder();
            hold.instructionsText=(TextView)convertView.findViewById(R.id.textView299);
            hold.distanceText=(TextView)convertView.findViewById(R.id.textView300);
            hold.timeText=(TextView)convertView.findViewById(R.id.textView301);
            convertView.setTag(hold);
        }
        holder hold=(holder)convertView.getTag();
        TransitRouteLine.TransitStep step=(TransitRouteLine.TransitStep)list.get(position);
        int distance=step.getDistance();
        int time=step.getDuration();
        hold.instructionsText.setText(step.getInstructions());
        DecimalFormat df=new DecimalFormat("0.0");
        // Above 1000 the distance is shown in kilometres with one decimal, e.g. 2340 gives 2.3公里;
        // exactly 1000 still shows 1000米.
        if (distance>1000){
            double distances=distance/1000.0;
            hold.distanceText.setText(df.format(distances)+"公里");
        }else {
            hold.distanceText.setText(step.getDistance()+"米");
        }
        // The duration is divided by 60 and rounded up, with a floor of one: 125 gives 2 with
        // remainder 5, so 3分钟; 120 gives 2; anything up to 60, including 0, gives 1.
        if (time>60){
            int tail=time%60;
            time=time/60;
            if (tail>0){
                time=time+1;
            }
        }else {
            time=1;
        }
        hold.timeText.setText(time+"分钟");
        // The filled row is passed to the parent class's getView, and its result is what the list
        // shows.
        return super.getView(position, convertView, parent);
    }

    class holder{
        TextView instructionsText;
        TextView distanceText;
        TextView timeText;
    }
}
