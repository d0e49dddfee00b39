/*
 * Job seeker's personal center: avatar, name, credit score, and buttons for resume, course,
 * favorites, wallet, message settings and logout. create wires the views and the given entry ids
 * together with the common ones, and shows the locally stored user at once. Each resume fetches
 * the user again from the server to refresh the credit. tiXian fetches the account balance before
 * opening withdrawal, and logOut ends the chat session and wipes the local login before going back
 * to the entry screen.
 */
package com.pelranor.Personal.PersonInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.pelranor.APP;
import com.pelranor.BaseFragment;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.Point;
import com.pelranor.Entity.SubAccount;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.User;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoPersonal;
import com.pelranor.Entity.UserInfoRecruit;
import com.pelranor.InActivity;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.Collect.MyCollectActivity;
import com.pelranor.R;
import com.pelranor.Set.MessageSetActivity;
import com.pelranor.Wallet.AccountBookActivity;
import com.pelranor.Wallet.BankCardActivity;
import com.pelranor.Wallet.RechargeActivity;
import com.pelranor.Wallet.TiXianActivity;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.pelranor.Zzzz.Tool.Toa;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;

/**
 * 求职者个人中心（招聘方的个人中心在它上面换了布局和前几项入口）
 */
public class PersonCenterFragment extends BaseFragment implements View.OnClickListener {
    CircleImageView head;
    TextView name;
    TextView credit;
    /**
     * "#.0" keeps one decimal place and drops a leading zero, e.g. 4.666 becomes "4.7" and 0.5
     * becomes ".5".
     */
    DecimalFormat df = new DecimalFormat("#.0");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes the job-seeker layout and its three entry ids to create.
        return create(inflater.inflate(R.layout.fragment_person_center, container, false), R.id.resume, R.id.course, R.id.collect);
    }

    //各项入口与钱包、设置、退出
    protected View create(View v, int... ids) {
        // Every layout given must contain head, name, credit and all the wallet ids, because they
        // are looked up and wired without null checks.
        head = (CircleImageView) v.findViewById(R.id.head);
        name = (TextView) v.findViewById(R.id.name);
        credit = (TextView) v.findViewById(R.id.credit);
        for (int id : ids) v.findViewById(id).setOnClickListener(this);
        int[] wallet = {R.id.accountBook, R.id.bankCard, R.id.tiXian, R.id.recharge, R.id.messageSet, R.id.logout};
        for (int id : wallet) v.findViewById(id).setOnClickListener(this);
        // Shows the stored copy right away; onResume replaces it with the server copy.
        show(APP.getUserInfo());
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        //信誉只在服务器的用户信息里
        Okhttp.postWithToken(InterfaceConstants.getUserInfo, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // The reply may arrive after the fragment has left its activity; in that case the
                // views and context are not touched.
                if (!isAdded()) return;
                if (response.isFlag()) show(Jackson.Json2Bean(response.getInfo(), UserInfo.class));
                else Toa.showShort(mContext, response.getInfo());
            }
        });
    }

    protected void show(UserInfo userInfo) {
        show(userInfo.getName(), userInfo.getHeadPic(), userInfo.getPoint());
    }

    protected void show(String mName, String pic, Point p) {
        name.setText(mName);
        // An empty picture keeps whatever image is already shown.
        if (!TextUtils.isEmpty(pic))
            Glide.loadImage(mContext, InterfaceConstants.IMGHOST + pic, head);
        // A null point leaves the credit text as it was.
        if (p != null) {
            // No ratings shows 3; otherwise total divided by num, e.g. total 9 over num 2 gives
            // "4.5".
            if (p.getNum() == 0) credit.setText("信誉：3分");
            else credit.setText("信誉：" + df.format((float) p.getTotal() / p.getNum()) + "分");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resume:
                startActivity(new Intent(mContext, ResumeActivity.class));
                break;
            case R.id.course:
                startActivity(new Intent(mContext, ParttimeCourseActivity.class));
                break;
            case R.id.collect:
                startActivity(new Intent(mContext, MyCollectActivity.class));
                break;
            case R.id.accountBook:
                startActivity(new Intent(mContext, AccountBookActivity.class));
                break;
            case R.id.bankCard:
                startActivity(new Intent(mContext, BankCardActivity.class));
                break;
            case R.id.tiXian:
                tiXian();
                break;
            case R.id.recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.messageSet:
                startActivity(new Intent(mContext, MessageSetActivity.class));
                break;
            case R.id.logout:
                logOut();
                break;
        }
    }

    //提现需要账户余额
    private void tiXian() {
        showDialog();
        Okhttp.postSecret(InterfaceConstants.getSubAccountSeq, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // The dialog is closed before the isAdded check, so it goes away even if the
                // fragment has already left.
                dismissDialog();
                if (!isAdded()) return;
                if (response.isFlag()) {
                    SubAccount subAccount = Jackson.Json2Bean(response.getInfo(), SubAccount.class);
                    Intent i = new Intent(mContext, TiXianActivity.class);
                    // The fetched account is passed to the withdrawal screen as "data1".
                    i.putExtra("data1", subAccount);
                    startActivity(i);
                } else Toa.showShort(mContext, response.getInfo());
            }
        });
    }

    private void logOut() {
        // The chat logout runs in the background, and the local wipe below goes ahead without
        // waiting for its result.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Logger.e("退出登录成功");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        UserInfo.deleteAll(UserInfo.class);
        User.deleteAll(User.class);
        UserInfoPersonal.deleteAll(UserInfoPersonal.class);
        UserInfoRecruit.deleteAll(UserInfoRecruit.class);
        SubAccountBindCard.deleteAll(SubAccountBindCard.class);
        // Clearing SP removes the token, so the entry screen's auto-login check fails.
        // isFirstLogin is written after the clear, because writing it before would get it wiped.
        SP.clear(mContext);
        SP.put(mContext, "isFirstLogin", false);
        startActivity(new Intent(mContext, InActivity.class));
        APP.exit();
    }
}
