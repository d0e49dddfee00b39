/*
 * Fills each row of a transit route list with one TransitRouteLine from the inherited list.
 * getView walks every step of the route once and sums the durations of all steps. Only steps that
 * carry vehicle info add a title and their passed stations. It then writes the joined titles, the
 * station count and the duration into the holder kept on the row view.
 */
package com.pelranor.BaiduMap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.ArrayList;
import java.util.List;

//线路list适配
public class RouteAdapter extends MyAdapter {
    public RouteAdapter(Context context, List<TransitRouteLine> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a newly inflated row looks up its three TextViews; recycled rows reuse the holder
        // stored as the tag, so the tag must be set here before it is read below.
        if (convertView == null){
            convertView=inflater.inflate(R.layout.listview_bus_route,null);
            holder hold=new holder();
            hold.busText=(TextView)convertView.findViewById(R.id.textView299);
            hold.stopCountText=(TextView)convertView.findViewById(R.id.textView300);
            hold.durationText=(TextView)convertView.findViewById(R.id.textView301);
            convertView.setTag(hold);
        }
        holder hold=(holder)convertView.getTag();
        TransitRouteLine transitRouteLine= (TransitRouteLine) list.get(position);
        List<String> buses=new ArrayList<>();
        int pass=0;
        int time=0;
        for(TransitRouteLine.TransitStep ts:transitRouteLine.getAllStep()){
            VehicleInfo vi=ts.getVehicleInfo();
            time=time+ts.getDuration();
            if (vi!=null){
                buses.add(vi.getTitle());
                pass=pass+vi.getPassStationNum();
            }
        }
        // If no step has a vehicle, the row shows walking; otherwise the titles are chained, e.g.
        // ["1", "K2"] becomes "1→K2".
        String bus=buses.isEmpty()?"步行":buses.get(0);
        if (buses.size()>1){
            for (int i=1;i<buses.size();i++)
            bus=bus+"→"+buses.get(i);
        }
        hold.busText.setText(bus);
        hold.stopCountText.setText("共"+pass+"站");
        // The summed durations are divided by 60 and labelled minutes, split into hours only above
        // 60: 4500 gives 75, shown as 1小时15分钟, while 3600 still shows 60分钟.
        time=time/60;
        if (time>60){
            int hours=time/60;
            time=time%60;
            hold.durationText.setText(hours+"小时"+time+"分钟");
        }else {
            hold.durationText.setText(time+"分钟");
        }
        return super.getView(position, convertView, parent);
    }

    class holder{
        TextView busText;//从哪到哪
        TextView stopCountText;//共几站
        TextView durationText;//需要多少时间
    }
}
