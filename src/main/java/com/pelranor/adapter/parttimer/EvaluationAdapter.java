/*
 * Binds EvaluationEntity items to item_evaluation rows, showing the job name, the job date as
 * yyyy-MM-dd and whether the item has been evaluated. Rows are recycled through a ViewHolder kept
 * in the view's tag. The row button passes the entity and its position to the listener from
 * setListener, but only while the item is unevaluated.
 */
package com.pelranor.adapter.parttimer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.R;
import com.pelranor.City.BaseObjectListAdapter;
import com.pelranor.entity.parttimer.EvaluationEntity;
import com.pelranor.utils.StringUtil;
import com.pelranor.utils.TimeUtil;

import java.util.List;

public class EvaluationAdapter extends BaseObjectListAdapter<EvaluationEntity> {


    /**
     * Null until setListener is called, and while it is null, button clicks do nothing.
     */
    private OnEvaluationAdapterListener listener;

    public EvaluationAdapter(Context context, List<EvaluationEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A row is inflated and bound only when no recycled view is passed in, and later calls
        // reuse the holder from the tag without binding again.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_evaluation, null);
            convertView.setBackgroundResource(R.drawable.item_background);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final EvaluationEntity entity = get(position);
        vh.mTitle.setText(StringUtil.isEmpty(entity.getJobName()) ? "该企业的标题为空" : entity.getJobName());
        vh.mTime.setText(TimeUtil.getFormatTimeFromTimestamp(entity.getJobDt(), "yyyy-MM-dd"));

        // Kept final so the click listener below checks the value read during this bind.
        final long assessMDt = entity.getAssessMDt();
        long jobDt = entity.getJobDt();
        if (entity.getLoginMFlag() != 0) {

        }
        // 评价时间为 0 表示未评价

        if (assessMDt == 0L) {
            vh.mStatus.setText("未评价");
        } else {
            vh.mStatus.setText("已评价");
        }
        // A new listener replaces the old one on every bind, so a recycled row never reports the
        // entity or position of an earlier item.
        vh.mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && assessMDt == 0) {
                    listener.onClick(entity, position);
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


    public void setListener(OnEvaluationAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnEvaluationAdapterListener {
        void onClick(EvaluationEntity entity, int position);
    }
}
