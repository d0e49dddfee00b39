package com.pelranor.Personal.HomePage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.NetUtils;
import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.User;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoPersonal;
import com.pelranor.Entity.UserInfoRecruit;
import com.pelranor.HuanXin.controller.EaseUI;
import com.pelranor.InActivity;
import com.pelranor.InterfaceConstants;
import com.pelranor.Message.MessageFragment;
import com.pelranor.Personal.Journey.JourneyFragment;
import com.pelranor.Personal.PersonInfo.EditResumeActivity;
import com.pelranor.Personal.PersonInfo.PersonCenterFragment;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseFragmentActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.pelranor.Zzzz.Tool.Toa;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 主页
 */
public class HomeActivity extends BaseFragmentActivity {
    FragmentManager fm;
    FragmentTransaction ft;
    MainPageFragment mainPageFragment;
    JourneyFragment journeyFragment;
    MessageFragment messageFragment;
    boolean messageFragmentIsShow = false;
    PersonCenterFragment personCenterFragment;
    //------------控件
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.onei)
    ImageView onei;
    @BindView(R.id.onet)
    TextView onet;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.twoi)
    ImageView twoi;
    @BindView(R.id.twot)
    TextView twot;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.threei)
    ImageView threei;
    @BindView(R.id.threet)
    TextView threet;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.fouri)
    ImageView fouri;
    @BindView(R.id.fourt)
    TextView fourt;
    @BindView(R.id.four)
    LinearLayout four;
    @BindView(R.id.unread)
    TextView unread;
    private long exitTime = 0;
    String imId;
    MyConnectionListener connectionListener = new MyConnectionListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        getLastUserInfo();
        UserInfoPersonal userInfoPersonal= APP.getUserInfoPersonal();
        int status=userInfoPersonal.getStatus();
        if (status==0){
            startActivity(new Intent(mContext, EditResumeActivity.class));
        }
        init();
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        super.onDestroy();
    }

    private  void  getLastUserInfo(){
        Okhttp.postWithToken(InterfaceConstants.getUserInfo, null, new MyCallback () {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    UserInfo userinfo= Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                    userinfo.update();
                    User user=userinfo.getUser();
                    user.update();
                    UserInfoPersonal userInfoPersonal=userinfo.getUserInfoPersonal();
                    userInfoPersonal.update();
                    UserInfoRecruit userInfoRecruit=userinfo.getUserInfoRecruit();
                    userInfoRecruit.update();
                    SP.put(mContext,"token",user.getToken());
                    SubAccountBindCard bindCard= Jackson.Json2Bean(response.getInfo1(),SubAccountBindCard.class);
                    bindCard.update();

                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }
    private void init() {
        SP.put(mContext, "Type", 0);
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        messageFragment = new MessageFragment();
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        mainPageFragment = new MainPageFragment();
        ft.add(R.id.frame, messageFragment);
        ft.add(R.id.frame, mainPageFragment);
        ft.commit();
        UserInfo userInfo = APP.getUserInfo();
        imId = userInfo.getImId();
    }
    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one:
                messageFragmentIsShow=false;
                ft = fm.beginTransaction();
                hideAllFragment();
                onei.setImageResource(R.drawable.one2);
                onet.setTextColor(Color.parseColor("#36d9d6"));
                ft.show(mainPageFragment).commit();
                break;
            case R.id.two:
                messageFragmentIsShow=false;
                ft = fm.beginTransaction();
                hideAllFragment();
                twoi.setImageResource(R.drawable.two2);
                twot.setTextColor(Color.parseColor("#36d9d6"));
                if (journeyFragment == null) {
                    journeyFragment = new JourneyFragment();
                    ft.add(R.id.frame, journeyFragment).commit();
                } else {
                    ft.show(journeyFragment).commit();
                }
                break;
            case R.id.three:
                messageFragmentIsShow=true;
                unread.setVisibility(View.GONE);
                ft = fm.beginTransaction();
                hideAllFragment();
                threei.setImageResource(R.drawable.three2);
                threet.setTextColor(Color.parseColor("#36d9d6"));
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    ft.add(R.id.frame, messageFragment).commit();
                } else {
                    ft.show(messageFragment).commit();
                }
                unread.setVisibility(View.GONE);
                break;
            case R.id.four:
                messageFragmentIsShow=false;
                ft = fm.beginTransaction();
                hideAllFragment();
                fouri.setImageResource(R.drawable.four2);
                fourt.setTextColor(Color.parseColor("#36d9d6"));
                if (personCenterFragment == null) {
                    personCenterFragment = new PersonCenterFragment();
                    ft.add(R.id.frame, personCenterFragment).commit();
                } else {
                    ft.show(personCenterFragment).commit();
                }
                break;
        }
    }

    public void hideAllFragment() {
        if (mainPageFragment != null) ft.hide(mainPageFragment);
        if (journeyFragment != null) ft.hide(journeyFragment);
        if (messageFragment != null) ft.hide(messageFragment);
        if (personCenterFragment != null) ft.hide(personCenterFragment);
        onei.setImageResource(R.drawable.one1);
        onet.setTextColor(Color.parseColor("#4d4d4d"));
        twoi.setImageResource(R.drawable.two1);
        twot.setTextColor(Color.parseColor("#4d4d4d"));
        threei.setImageResource(R.drawable.three1);
        threet.setTextColor(Color.parseColor("#4d4d4d"));
        fouri.setImageResource(R.drawable.four1);
        fourt.setTextColor(Color.parseColor("#4d4d4d"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toa.showShort(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                APP.exit();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 退出登录
     */
    private void logOut() {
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

    }

    Handler handler = new Handler();
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (!messageFragmentIsShow) {
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
            }
        }
    };

    EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {

            //收到消息
            messageFragment.conversationListFragment.refresh();
            handler.post(run);
            EMClient.getInstance().chatManager();
            for (EMMessage em : messages) {
                EaseUI.getInstance().getNotifier().onNewMsg(em);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息

        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
            //收到已读回执
            messageFragment.conversationListFragment.refresh();

        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            //收到已送达回执
            messageFragment.conversationListFragment.refresh();

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
            messageFragment.conversationListFragment.refresh();
        }
    };

    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (error == EMError.USER_REMOVED) {
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("提示");
                        builder.setMessage("您的账号在其他设备登录，如果不是您本人操作，请尽快修改密码。");
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //在此处退出登录
                                logOut();
                                UserInfo.deleteAll(UserInfo.class);
                                User.deleteAll(User.class);
                                UserInfoPersonal.deleteAll(UserInfoPersonal.class);
                                UserInfoRecruit.deleteAll(UserInfoRecruit.class);
                                SP.clear(mContext);
                                SP.put(mContext, "isFirstLogin", false);
                                startActivity(new Intent(mContext, InActivity.class));
                                APP.exit();
                            }
                        });
                        try {
                            builder.show();
                        } catch (Exception e) {
                        }
                    } else {
                        if (NetUtils.hasNetwork(HomeActivity.this)) {
                        } else {
                        }
                    }
                }

            });

        }

    }


}
