/*
 * Shows the people still to be evaluated for one order item and submits a shared comment, star
 * rating and tag choice for the selected ones. onCreate reads the order item id from the intent
 * and starts two requests that share no fields. getLabels fills the good and bad tag lists and
 * builds the tag chips through init. getData puts the first person in the header and the rest in
 * the checkable list. The select-all box and the adapter's checkedChanged callbacks edit the id
 * lists that evluate posts, and a successful post calls getData again.
 */
package com.pelranor.Enterprise.Job;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.Evaluate.LabelEntity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.GetFocusListener;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.NoSlideListView;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.pelranor.Zzzz.Tool.WordWrapView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives checkbox changes for each row from EvaluatePersonAdapter through checkedChanged.
 */
public class EvaluateActivity extends BaseActivity implements EvaluatePersonAdapter.CheckBoxLis {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.biaoqian)
    WordWrapView biaoqian;
    @BindView(R.id.biaoqian2)
    WordWrapView biaoqian2;
    @BindView(R.id.view11)
    NoSlideListView lv;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.doEvaluate)
    Button doEvaluate;
    @BindView(R.id.whole)
    LinearLayout whole;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    GetFocusListener getFocusListener;



    EvaluatePersonAdapter adapter;
    /**
     * Order item id read from the intent extra data1 and sent as orderItemDsn.
     */
    String dsn;
    /**
     * Latest parsed server list; its first entry is taken out once it becomes currentRequest.
     */
    List<WorkRequest> workRequests;
    /**
     * Person shown in the header; null until the first successful getData response, which the
     * select-all box checks for.
     */
    WorkRequest currentRequest;
    /**
     * Backing list for the adapter, refilled in place with clear and addAll so the adapter keeps
     * the same reference.
     */
    List<WorkRequest> list = new ArrayList<>();

    List<LabelEntity> allLabels = new ArrayList<>();//所有标签
    List<LabelEntity> good = new ArrayList<>();//所有好评标签
    List<LabelEntity> bad = new ArrayList<>();//所有差评标签

    /**
     * Assessment ids sent as dsns; after each reload or select-all toggle the first entry is the
     * header person's id, and checked rows append theirs.
     */
    List<String> assDsns = new ArrayList<>();
    /**
     * User ids sent as jobUserDsn, seeded in getData and edited in checkedChanged alongside
     * assDsns.
     */
    List<String> userInfoUserDsn = new ArrayList<>();
    /**
     * Positions of checked list rows, added and removed by value in checkedChanged.
     */
    List<Integer> itemIds=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_ee);
        ButterKnife.bind(this);
        getFocusListener = new GetFocusListener(whole);
        whole.setOnTouchListener(getFocusListener);
        biaoqian.setOnTouchListener(getFocusListener);
        lin1.setOnTouchListener(getFocusListener);
        lin2.setOnTouchListener(getFocusListener);
        dsn = getIntent().getStringExtra("data1");
        adapter = new EvaluatePersonAdapter(mContext, list);
        adapter.setCheckBox(this);
        lv.setAdapter(adapter);
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (currentRequest == null) {//评价数据还没加载
                    // Unchecking here fires this listener again with false, which reaches the same
                    // branch, finds the box already unchecked and stops, so there is no loop.
                    buttonView.setChecked(false);
                    return;
                }
                adapter.setAllCheck(isChecked);
                // Rebuilds the ids from scratch: the header person's id, then every row's id when
                // checking; unchecking leaves only the header id, so two rows give three ids or
                // one.
                assDsns.clear();
                assDsns.add(currentRequest.getWork().getAssDsn());
                if (isChecked) {
                    for (WorkRequest w : list) {
                        assDsns.add(w.getWork().getAssDsn());
                    }
                }
            }
        });
        Logger.e(dsn);
        getLabels();

        getData();

    }
    /**
     * Builds one chip per tag, good tags into biaoqian and bad ones into biaoqian2; a click flips
     * the LabelEntity's checked flag and the chip's text color, and evluate later reads those
     * flags through allLabels, which holds the same objects.
     */
    private void init() {

        for (final LabelEntity e : good) {
            final TextView t = new TextView(mContext);
            t.setText(e.getLabelName());
            t.setTextColor(getResources().getColor(R.color.textColor));
            t.setBackgroundResource(R.drawable.button_biankuang_gray);
            biaoqian.addView(t);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (e.isChecked()) {
                        t.setTextColor(getResources().getColor(R.color.textColor));
                        e.setChecked(false);
                    } else {
                        t.setTextColor(getResources().getColor(R.color.button1));
                        e.setChecked(true);
                    }
                }
            });
        }
        for (final LabelEntity b : bad) {
            final TextView t = new TextView(mContext);
            t.setText(b.getLabelName());
            t.setTextColor(getResources().getColor(R.color.textColor));
            t.setBackgroundResource(R.drawable.button_biankuang_gray);
            biaoqian2.addView(t);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b.isChecked()) {
                        t.setTextColor(getResources().getColor(R.color.textColor));
                        b.setChecked(false);
                    } else {
                        t.setTextColor(getResources().getColor(R.color.button1));
                        b.setChecked(true);
                    }
                }
            });
        }
    }
    @Override
    public void checkedChanged(boolean isChecked, Integer itemId) {
        if(isChecked){
            itemIds.add(itemId);
            assDsns.add(list.get(itemId).getWork().getAssDsn());
            userInfoUserDsn.add(list.get(itemId).getUserinfo().getUserDsn());
        }else {
            // The Integer argument selects List.remove(Object), so the position value is removed,
            // not the element at that index; with itemIds [2, 0], unchecking row 0 leaves [2].
            itemIds.remove(itemId);
            assDsns.remove(list.get(itemId).getWork().getAssDsn());
            userInfoUserDsn.remove(list.get(itemId).getUserinfo().getUserDsn());

        }

    }

    /**
     * Loads the people still to evaluate for this order item; an empty result goes to
     * APP.finishActivity, otherwise the first person fills the header and the rest fill the list.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("orderItemDsn", dsn);
        Okhttp.postSecret(InterfaceConstants.getevaluate, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    workRequests = Jackson.Json2List(response.getInfo(), WorkRequest.class);
                    if (workRequests.size() == 0) {
                        APP.finishActivity();
                    } else {
                        if (workRequests.size() > 0) {
                            // Resetting both id lists here means a reload after submitting starts
                            // from the new header person alone.
                            currentRequest = workRequests.get(0);
                            assDsns.clear();
                            assDsns.add(currentRequest.getWork().getAssDsn());
                            userInfoUserDsn.clear();
                            userInfoUserDsn.add(currentRequest.getUserinfo().getUserDsn());
                            Logger.e(currentRequest.getUserinfo().getUserDsn());
                            setData(currentRequest);
                            // Taking the header entry out keeps it out of the checkable rows, so
                            // three results give one header and two rows.
                            workRequests.remove(currentRequest);
                        }
                        list.clear();
                        list.addAll(workRequests);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, map);
    }

    /**
     * Fills the header with name, average score and avatar.
     */
    private void setData(WorkRequest workRequest) {
        name.setText(workRequest.getUserinfo().getName());
        // With no ratings yet a default of 3分 is shown instead of dividing by zero.
        if (workRequest.getPoint().getNum() == 0) {
            code.setText("3分");
        } else {
            // Casting total to float makes this a float division: total 9 over num 2 gives 4.5
            // rather than 4, which df then formats.
            float mCode = (float) workRequest.getPoint().getTotal() / workRequest.getPoint().getNum();
            code.setText(df.format(mCode) + "分");
        }
        Glide.loadImage(mContext, InterfaceConstants.IMGHOST+workRequest.getUserinfo().getHeadPic(),head);
    }
    /**
     * Posts one evaluation covering every selected assessment id and user id; nothing is sent
     * while the trimmed comment is empty.
     */
    private void evluate() {
        String mContent=content.getText().toString().trim();
        float mCode=rating.getRating();
        if(TextUtils.isEmpty(mContent)){
            Toa.showShort(mContext,"请输入评价内容");
        }else{
            waitDialog.show();
            Map map=new HashMap();
            map.put("dsns",assDsns.toArray());
            map.put("jobUserDsn",userInfoUserDsn.toArray());
            map.put("assessC",mContent);
            // The star rating is cut to an int and sent as a string, so 3.5 stars becomes "3".
            map.put("assessCNo",(int)mCode+"");
            List<String> labelIds=new ArrayList<>();
            // Scans allLabels, so checked tags from both the good and the bad group go out in one
            // list.
            for (LabelEntity label:allLabels){
                if(label.isChecked()){
                    labelIds.add(label.getId());
                }
            }
            map.put("labelId",labelIds);
            Okhttp.postSecret(InterfaceConstants.addEvaluateC, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    // Dismissed before the branch so both outcomes close the dialog.
                    waitDialog.dismiss();
                    if (response.isFlag()){
                        Toa.showShort(mContext,response.getInfo());
                        // Reloading moves the next remaining person into the header and reseeds
                        // the id lists.
                        getData();
                    }else{
                        Toa.showShort(mContext,response.getInfo());
                    }
                }
            },map);
        }
    }
    @OnClick(R.id.doEvaluate)
    public void onClick() {
        evluate();
    }

    /**
     * Fetches the tag list, sorts each tag into good when labType is 1 and into bad otherwise,
     * then builds the chips with init; results are appended to lists that nothing else fills.
     */
    public void getLabels() {
        Okhttp.postSecret(InterfaceConstants.getLabelByTypeC, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    allLabels.addAll(Jackson.Json2List(response.getInfo(), LabelEntity.class));
                    for (LabelEntity l : allLabels) {
                        if (l.getLabType() == 1) {
                            good.add(l);
                        } else {
                            bad.add(l);
                        }
                    }
                    init();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

}
