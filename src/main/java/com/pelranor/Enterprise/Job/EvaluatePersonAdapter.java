/*
 * Lists other workers who can be rated along with this one, showing each one's avatar, name and
 * average score with a checkbox. Each position keeps its own row view in viewArray, so a checkbox
 * stays tied to its worker. Check changes go to the CheckBoxLis set by setCheckBox, and
 * setAllCheck can tick or clear every row created so far.
 */
package com.pelranor.Enterprise.Job;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelranor.Entity.Point;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.ArrayList;
import java.util.List;

//评价：可一起评价的其他人员
public class EvaluatePersonAdapter extends MyAdapter {

    private CheckBoxLis checkBoxLis;
    /**
     * Checkbox of every row view built so far, one per cached position; setAllCheck reaches only
     * these.
     */
    List<CheckBox> boxes = new ArrayList<>();

    public EvaluatePersonAdapter(Context context, List<WorkRequest> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        Holder holder;
        // Rows are cached per position instead of being recycled through convertView, so each
        // worker keeps its own checkbox and its check state.
        if (viewArray.get(position, null) == null) {
            view = inflater.inflate(R.layout.listview_evaluate_person, null);
            holder = new Holder(view);
            boxes.add(holder.cb);
            view.setTag(holder);
            viewArray.put(position, view);
        } else {
            view = viewArray.get(position);
            holder = (Holder) view.getTag();
        }
        WorkRequest workRequest = (WorkRequest) list.get(position);
        Point point = workRequest.getPoint();
        Glide.loadImage(context, InterfaceConstants.IMGHOST + workRequest.getUserinfo().getHeadPic(), holder.head);
        holder.name.setText(workRequest.getUserinfo().getName());
        // With no ratings the score shows 3. Otherwise it shows total divided by num; for example,
        // total 14 over num 3 gives about 4.67 before df formats it.
        if (point.getNum() == 0) {
            holder.code.setText("3分");
        } else {
            float code = (float) point.getTotal() / point.getNum();
            holder.code.setText(df.format(code) + "分");
        }
        // The listener is set again on every bind. checkBoxLis must be set with setCheckBox before
        // any box changes, because it is called without a null check.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reports the row position as the item id.
                checkBoxLis.checkedChanged(b, position);
            }
        });
        return super.getView(position, view, parent);
    }

    public void setAllCheck(boolean checked) {
        // setChecked fires a box's listener only when its state actually changes, so checkBoxLis
        // gets one callback for each row that flips.
        for (CheckBox c : boxes) {
            c.setChecked(checked);
        }
    }

    public void setCheckBox(CheckBoxLis checkBox) {
        this.checkBoxLis = checkBox;
    }

    static class Holder {
        CheckBox cb;
        CircleImageView head;
        TextView name;
        TextView code;

        Holder(View v) {
            cb = (CheckBox) v.findViewById(R.id.cb);
            head = (CircleImageView) v.findViewById(R.id.head);
            name = (TextView) v.findViewById(R.id.name);
            code = (TextView) v.findViewById(R.id.code);
        }
    }

    public interface CheckBoxLis {
        void checkedChanged(boolean isChecked, Integer itemId);
    }
}
