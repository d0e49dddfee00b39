/*
 * Binds EvaluationEntity items to item_evaluation2 rows with the job name and the job date as
 * yyyy-MM-dd, recycling rows through a ViewHolder stored in the view's tag. There is no listener
 * callback. Instead, the row button opens the EvaluationDetai screen itself and hands over the
 * entity as a Parcelable under the key "data".
 */
package com.pelranor.adapter.parttimer;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.R;
import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.entity.parttimer.EvaluationEntity;
import com.pelranor.riqixuanze.EvaluationDetai;
import com.pelranor.utils.StringUtil;
import com.pelranor.utils.TimeUtil;

import java.util.List;

public class EvaluationAdapter2 extends BaseObjectListAdapter<EvaluationEntity> {

    public EvaluationAdapter2(Context context, List<EvaluationEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a fresh row is inflated and bound by ButterKnife, and recycled rows reuse the
        // holder saved in their tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_evaluation2, null);
            convertView.setBackgroundResource(R.drawable.item_background);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final EvaluationEntity entity = get(position);
        // When StringUtil.isEmpty reports the job name as empty, a fixed placeholder text is shown
        // instead, so the title is never blank.
        vh.mTitle.setText(StringUtil.isEmpty(entity.getJobName()) ? "该企业的标题为空" : entity.getJobName());
        vh.mTime.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getJobDt(), "yyyy-MM-dd"));

        long jobDt = entity.getJobDt();
        if (entity.getLoginMFlag() != 0) {

        }

        // Set again on every bind, so a recycled row opens the entity for its current position.
        // The entity has to be Parcelable for putParcelable to accept it.
        vh.mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluationDetai.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data",entity);
                intent.putExtras(bundle);
                // Below Jelly Bean the intent is built but no activity is started.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                    mContext.startActivity(intent);
                }

            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_evaluation_title)
        TextView mTitle;
        @BindView(R.id.item_evaluation_status)
        TextView mStatus;
        @BindView(R.id.item_evaluation_time)
        TextView mTime;
        @BindView(R.id.item_evaluation_ok)
        Button mOk;
    }


}
