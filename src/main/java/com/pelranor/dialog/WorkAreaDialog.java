/*
 * Shows a list of work areas supplied by the caller and keeps exactly one of them marked as
 * checked. A row tap records the chosen index in current and refreshes the adapter. The confirm
 * button reports the caller's type, plus the chosen area's name and id, to the listener, and then
 * closes the dialog. The listener can be attached at any time before the confirm button is
 * pressed.
 */
package com.pelranor.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.adapter.WorkAreaAdapter;
import com.pelranor.entity.WorkArea;
import com.pelranor.listener.PartTimeChooseListener;
import com.pelranor.manager.DBManager;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

public class WorkAreaDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    private int type;
    private PartTimeChooseListener listener;
    @ViewInject(R.id.dialog_parttime_choice_title)
    private TextView mTitle;
    @ViewInject(R.id.dialog_parttime_choice_lv)
    private ListView mlv;
    @ViewInject(R.id.dialog_parttime_choice_btn)
    private Button mBtn;
    private DBManager manager;
    private List<WorkArea> list;
    private WorkAreaAdapter mAdapter;
    private int quanbuID;
    /**
     * The default of 0 means confirming without tapping a row reports the first area, so the list
     * must not be empty at that point.
     */
    private int current = 0;
    /**
     * cityParentCode must be a decimal integer string, or parseInt throws NumberFormatException
     * after the list is already bound.
     */
    public WorkAreaDialog(Context context,int type, List<WorkArea> lists, String cityParentCode) {
        super(context);
        // Setting the layout comes before initData, which dereferences mTitle and mlv.
        setContentView(R.layout.dialog_parttime_choice);
        this.type = type;
        list = lists;
        initData();
        quanbuID = Integer.parseInt(cityParentCode);
    }
    private void initData() {
        manager = DBManager.getInstance();
        mTitle.setText("区 域");
        mAdapter = new WorkAreaAdapter(mContext, list);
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
                // A null list skips the callback, but the dialog is still dismissed below.
                if(listener!=null && list!=null){//区域还没取到时不选
                    // The id is sent as its decimal string, so an area with id 12 reports "12".
                    listener.onClickChoose(type, list.get(current).getName(), ""+list.get(current).getId());
                }
                dismiss();
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection follows the adapter's row id, not position, so id 2 makes current 2 and
        // checks only list.get(2); every other entry is cleared.
        current = (int) id;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsCheck(id == i);
        }
        mAdapter.notifyDataSetChanged();
    }
}
