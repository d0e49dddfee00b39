/*
 * Shows the user's applications in five tabs, each TextView paired by index with one fragment in
 * mFragments. initData builds both arrays in the same order and shows fragment 0 first. Each tab
 * click calls toFragment with the previous and new index, then records the new index in
 * oldPosition. toFragment highlights the chosen tab, resets the others, and replaces the content
 * container with the chosen fragment, picking the slide direction by comparing the two indices.
 */
package com.pelranor.activity.parttimer.person;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.pelranor.ActionBarActivity;
import com.pelranor.BaseFragment;
import com.pelranor.R;
import com.pelranor.fragment.parttimer.PersonApplyAllFragment;
import com.pelranor.fragment.parttimer.PersonApplyComeToPosiFragment;
import com.pelranor.fragment.parttimer.PersonApplyEmploymentFragment;
import com.pelranor.fragment.parttimer.PersonApplyRegistrationFragment;
import com.pelranor.fragment.parttimer.PersonApplySettlementFragment;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PersonApplyActivity extends ActionBarActivity implements View.OnClickListener {

    @ViewInject(R.id.activity_person_apply_tv1)
    private TextView mTv1;
    @ViewInject(R.id.activity_person_apply_tv2)
    private TextView mTv2;
    @ViewInject(R.id.activity_person_apply_tv3)
    private TextView mTv3;
    @ViewInject(R.id.activity_person_apply_tv4)
    private TextView mTv4;
    @ViewInject(R.id.activity_person_apply_tv5)
    private TextView mTv5;

    /**
     * Index of the tab currently shown. It starts at 0 to match the fragment initData puts up
     * first. Each click updates it only after toFragment returns, because toFragment needs the
     * previous value to choose the animation.
     */
    private int oldPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_apply);
        initData();
    }

    private void initData() {
        setTitle("我 的 申 请");
        // Both arrays must keep the same order, because toFragment uses one index for both:
        // position i in mTvs opens position i in mFragments.
        mTvs=new TextView[] {mTv1,mTv2,mTv3,mTv4,mTv5};
        mFragments=new BaseFragment[]{new PersonApplyAllFragment(),new PersonApplyRegistrationFragment(),
                new PersonApplyEmploymentFragment(),new PersonApplyComeToPosiFragment(),new PersonApplySettlementFragment()};
        for(TextView tv:mTvs){
            tv.setOnClickListener(this);
        }
        // The first fragment goes in without an animation, and the tab colours stay as the layout
        // defines them until a tab is clicked, since only toFragment restyles the tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_person_apply_content,mFragments[0]).commit();
    }

    @Override
    @OnClick({R.id.actionbar_layout_left})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.activity_person_apply_tv1:
                toFragment(oldPosition,0,R.id.activity_person_apply_content);
                oldPosition=0;
                break;
            case R.id.activity_person_apply_tv2:
                toFragment(oldPosition,1,R.id.activity_person_apply_content);
                oldPosition=1;
                break;
            case R.id.activity_person_apply_tv3:
                toFragment(oldPosition,2,R.id.activity_person_apply_content);
                oldPosition=2;
                break;
            case R.id.activity_person_apply_tv4:
                toFragment(oldPosition,3,R.id.activity_person_apply_content);
                oldPosition=3;
                break;
            case R.id.activity_person_apply_tv5:
                toFragment(oldPosition,4,R.id.activity_person_apply_content);
                oldPosition=4;
                break;
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
    protected void toFragment(int oldpos,int currpos,int contentId){
        // If the target fragment is detached, the whole switch is skipped, so neither the tab
        // colours nor the content change.
        if(!mFragments[currpos].isDetached()){
            for(int i=0;i<mTvs.length;i++){
                if(currpos==i){
                    mTvs[i].setTextColor(Color.WHITE);
                    mTvs[i].setBackgroundResource(R.drawable.circular_green_small_item_bg);
                }else{
                    mTvs[i].setTextColor(Color.BLACK);
                    mTvs[i].setBackgroundDrawable(null);
                }
            }
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            // Moving to a higher index plays the open animations. Any other move, including
            // tapping the current tab again, plays the close pair. For example, going from index 3
            // to index 1 plays the close pair.
            if(currpos>oldpos){
                transaction.setCustomAnimations(R.anim.activity_open_enter,R.anim.activity_open_exit);
            }else{
                transaction.setCustomAnimations(R.anim.activity_close_enter,R.anim.activity_close_exit);
            }
            // The fragment's simple class name is its tag, so each of the five fragments gets a
            // distinct tag.
            transaction.replace(contentId,mFragments[currpos],mFragments[currpos].getClass().getSimpleName()).commit();

        }
    }
}
