/*
 * Lists consultation entries, one row each, showing the name, the start date and time, and the
 * consultation state as text. Each row is inflated and bound to a holder once, then reused through
 * the view tag. Because of that, every call rewrites each visible field from the entity at that
 * position.
 */
package com.pelranor.adapter.parttimer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.R;
import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.entity.parttimer.ConslutionEntity;
import com.pelranor.utils.TimeUtil;

import java.util.List;

public class ConsultationsAdapter extends BaseObjectListAdapter<ConslutionEntity> {


    public ConsultationsAdapter(Context context, List<ConslutionEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_consulations, null);
            // The background is set only when a row is inflated; recycled rows keep it.
            convertView.setBackgroundResource(R.drawable.item_background);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ConslutionEntity entity = get(position);
        vh.itemConstionName.setText(entity.getName());
        // The same start timestamp is formatted twice: into a yyyy-MM-dd date for this field and
        // into a HH:mm:ss time for the next.
        vh.itemConstionTime.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getDiscuStartDt(), "yyyy-MM-dd"));
        vh.itemConstiontime2.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getDiscuStartDt(), "HH:mm:ss"));
        // A state outside 0 to 3 matches no case, so the status keeps whatever text the recycled
        // row showed before.
        switch (entity.getDiscuState()) {
            //磋商状态 0 = 没磋商  1 = 磋商成功  2 = 磋商失败  3= 磋商中,
            case 0:
                vh.itemConstionStatus.setText("没有磋商");
                break;
            case 1:
                vh.itemConstionStatus.setText("磋商成功");
                break;
            case 2:
                vh.itemConstionStatus.setText("磋商失败");
                break;
            case 3:
                vh.itemConstionStatus.setText("磋商中");
                break;
        }


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_constion_name)
        TextView itemConstionName;
        @BindView(R.id.item_constion_time)
        TextView itemConstionTime;
        @BindView(R.id.item_constion_status)
        TextView itemConstionStatus;
        @BindView(R.id.textView9)
        TextView itemConstiontime2;
    }
}
