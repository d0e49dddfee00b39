/*
 * Same single-choice flow as the work-time picker, but the options are a fixed in-code list rather
 * than database rows. The list holds a 全部 entry with an empty code, then sixteen job types that
 * each pair a code with a display name. onItemClick keeps the checked row and the current index in
 * step. The confirm button passes the type, the selected name and its code to the listener, then
 * closes.
 */
package com.pelranor.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.adapter.WorkTypeAdapter;
import com.pelranor.entity.WorkType;
import com.pelranor.listener.PartTimeChooseListener;
import com.pelranor.manager.DBManager;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class WorkTypeDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    private int type;
    private PartTimeChooseListener listener;
    @ViewInject(R.id.dialog_parttime_choice_title)
    private TextView mTitle;
    @ViewInject(R.id.dialog_parttime_choice_lv)
    private ListView mlv;
    @ViewInject(R.id.dialog_parttime_choice_btn)
    private Button mBtn;
    private DBManager manager;
    private List<WorkType> list;
    private WorkTypeAdapter mAdapter;
    private int current = 0;
    public WorkTypeDialog(Context context,int type) {
        super(context);
        // Inflating here injects mTitle, mlv and the button, which initData reads right after.
        setContentView(R.layout.dialog_parttime_choice);
        this.type = type;
        initData();
    }
    private void initData() {
        manager = DBManager.getInstance();
        mTitle.setText("类 型");
        // The result has seventeen entries: index 0 is 全部, and indexes 1 to 16 follow the order of
        // the add calls below.
        list = new ArrayList<WorkType>();
        WorkType wa = new WorkType();
        // The empty code means choosing 全部 passes an empty string as the id.
        wa.setDsn("");
        wa.setJobTypeName("全部");
        wa.setIsCheck(true);
        // Each constructor pairs a code with the label shown. The codes are not consecutive, so a
        // row's index cannot stand in for its code.
        WorkType t1 = new WorkType("A44fb2015000001","派单员");
        WorkType t2 = new WorkType("A44fb2015000002","服务员");
        WorkType t3 = new WorkType("A44fb2015000004","志愿者招募");
        WorkType t4 = new WorkType("A44fb2015000005","家教服务");
        WorkType t5 = new WorkType("A44fb2015000007","礼仪");
        WorkType t6 = new WorkType("A44fb2015000008","文员");
        WorkType t7 = new WorkType("A44fb2015000009","翻译");
        WorkType t8 = new WorkType("A44fb2015000010","演出");
        WorkType t9 = new WorkType("A44fb2015000011","美工");
        WorkType t10 = new WorkType("A44fb2015000012","实习");
        WorkType t11 = new WorkType("A44fb2015000013","会展");
        WorkType t12 = new WorkType("A44fb2015000014","推广");
        WorkType t13 = new WorkType("A44fb2015000015","促销员");
        WorkType t14 = new WorkType("A44fb2015000017","话务员");
        WorkType t15 = new WorkType("A44fb2015000018","销售");
        WorkType t16 = new WorkType("A44fb2015000019","其他");
        list.add(0, wa);
        list.add(t1);
        list.add(t2);
        list.add(t3);
        list.add(t4);
        list.add(t5);
        list.add(t6);
        list.add(t7);
        list.add(t8);
        list.add(t9);
        list.add(t10);
        list.add(t11);
        list.add(t12);
        list.add(t13);
        list.add(t14);
        list.add(t15);
        list.add(t16);
        mAdapter = new WorkTypeAdapter(mContext, list);
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(this);
    }
    public void setListener(PartTimeChooseListener listener) {
        this.listener = listener;
    }
    @OnClick({R.id.dialog_parttime_choice_btn})
    private void onclick(View v) {
        switch (v.getId()) {
            case R.id.dialog_parttime_choice_btn:
                if(listener!=null){
                    // Concatenating with the empty string turns a null code into the text null
                    // instead of throwing.
                    listener.onClickChoose(type, list.get(current).getJobTypeName(), ""+list.get(current).getDsn());
                }
                dismiss();
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the row id as the list index. With 全部 at 0, ids 1 to 16 map to the job types in
        // add order, provided the adapter's getItemId returns the position.
        current = (int) id;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsCheck(id == i);
        }
        mAdapter.notifyDataSetChanged();
    }
}
