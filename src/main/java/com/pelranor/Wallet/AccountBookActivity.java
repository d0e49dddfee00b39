/*
 * Shows the current year and month, total payments and income, and a list of sub-account entries
 * that two tabs switch between. getData posts to the sub-account endpoint and splits the returned
 * entries into inList and outList. Two adapters wrap those same lists, so the callback fills the
 * lists and then notifies both adapters to refresh the ListView. Tapping a tab resets both tab
 * styles, highlights the tapped one and swaps the ListView's adapter.
 */
package com.pelranor.Wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.SubAccount;
import com.pelranor.Entity.SubAccountSeq;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccountBookActivity extends BaseActivity{


    @BindView(R.id.textView134)
    TextView detail;
    @BindView(R.id.textView136)
    TextView form;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.in)
    TextView in;
    @BindView(R.id.listview)
    ListView lv;

    /**
     * Each adapter wraps one of the list fields below, so adding to that list and calling
     * notifyDataSetChanged updates what it shows.
     */
    AccountBookAdapter inAdapter,outAdapter;

    /**
     * Holds the entries whose seqflag is 0; the first tab shows these.
     */
    List<SubAccountSeq> inList = new ArrayList<>();

    /**
     * Holds the entries with any other seqflag; the second tab shows these.
     */
    List<SubAccountSeq> outList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_book);
        ButterKnife.bind(this);

        // Date.getYear counts years from 1900 and getMonth starts at zero, so March 2024 gives 124
        // and 2, which the next lines show as "2024" and "3".
        Date date = new Date();
        year.setText(""+(date.getYear()+1900));
        month.setText(""+(date.getMonth()+1));

        getData();

        inAdapter = new AccountBookAdapter(mContext, inList);
        outAdapter = new AccountBookAdapter(mContext,outList);

        // The first tab's list is shown by default when the screen opens.
        lv.setAdapter(inAdapter);

    }



    /**
     * The chooseMonth click is routed here but its case does nothing.
     */
    @OnClick({R.id.textView134, R.id.textView136,R.id.chooseMonth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView134:
                qingChu();
                detail.setBackgroundResource(R.drawable.border_only_bottom_main);
                detail.setTextColor(getResources().getColorStateList(R.color.main));
                lv.setAdapter(inAdapter);
                break;
            case R.id.textView136:
                qingChu();
                form.setBackgroundResource(R.drawable.border_only_bottom_main);
                form.setTextColor(getResources().getColorStateList(R.color.main));
                lv.setAdapter(outAdapter);
                break;
            case R.id.chooseMonth:
                break;
        }

    }

    /**
     * Puts both tabs back to a white background and the default text colour, so only the tab
     * styled afterwards looks selected.
     */
    private void qingChu() {
        detail.setBackgroundResource(R.color.white);
        form.setBackgroundResource(R.color.white);
        detail.setTextColor(getResources().getColorStateList(R.color.textColor));
        form.setTextColor(getResources().getColorStateList(R.color.textColor));

    }


    /**
     * 获得数据
     */
    private void getData(){
        Okhttp.postSecret(InterfaceConstants.getSubAccountSeq, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // When the flag is set, info holds SubAccount JSON; otherwise it is treated as a
                // message and shown as a toast.
                if (response.isFlag()){
                    SubAccount subAccount = Jackson.Json2Bean(response.getInfo(),SubAccount.class);
                    out.setText(subAccount.getPayAll()+"");
                    in.setText(subAccount.getIncludeAll()+"");
                    for (SubAccountSeq subAccountSeq:subAccount.getList()){
                        if (subAccountSeq.getSeqflag().shortValue() ==0 ){
                            inList.add(subAccountSeq);
                        }else{
                            outList.add(subAccountSeq);
                        }
                    }
                    // Both adapters are notified because either list may have gained entries.
                    inAdapter.notifyDataSetChanged();
                    outAdapter.notifyDataSetChanged();
                }else{
                    Toa.showShort(mContext,response.getInfo());
                }
            }
        });
    }






}
