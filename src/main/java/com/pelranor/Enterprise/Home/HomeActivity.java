package com.pelranor.Enterprise.Home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.pelranor.Enterprise.Info.EnterpriseInfoActivity;
import com.pelranor.Enterprise.Info.PersonInfoActivity;
import com.pelranor.Enterprise.PersonCenter.PersonCenterFragment_EE;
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
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseFragmentActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.pelranor.Zzzz.Tool.Toa;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.onei)
    ImageView onei;
    @BindView(R.id.onet)
    TextView onet;
    @BindView(R.id.one)
    LinearLayout one;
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
    String imId;
    UserInfo userInfo;
    FragmentManager fm;
    FragmentTransaction ft;
    HomePageFragment_EE mainPageFragment;
    MessageFragment messageFragment;
    PersonCenterFragment_EE personCenterFragment;
    Dialog dialog;
    short publishtype;
    boolean messageFragmentIsShow=false;
    Handler handler = new Handler();
    MyConnectionListener connectionListener = new MyConnectionListener();
    /**
     * Shows the unread badge only while the message tab is not the visible one. Opening that tab
     * hides the badge directly.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (!messageFragmentIsShow){
                unread.setVisibility(View.VISIBLE);
            }else {
                unread.setVisibility(View.GONE);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ee);
        ButterKnife.bind(this);
        getLastUserInfo();//获取用户最新 数据 refreash
        init();
        // This listener and msgListener are registered on the client singleton and are removed
        // again in onDestroy. Without that, the client would keep calling into a destroyed
        // activity.
        EMClient.getInstance().addConnectionListener(connectionListener);

    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        super.onDestroy();
    }

    private void getLastUserInfo() {
        Okhttp.postWithToken(InterfaceConstants.getUserInfo, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // On a false flag nothing is saved locally, and the server's info text is shown as
                // a toast.
                if (response.isFlag()) {
                    UserInfo userinfo = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                    userinfo.update();
                    User user = userinfo.getUser();
                    user.update();
                    UserInfoPersonal userInfoPersonal = userinfo.getUserInfoPersonal();
                    userInfoPersonal.update();
                    UserInfoRecruit userInfoRecruit = userinfo.getUserInfoRecruit();
                    userInfoRecruit.update();
                    // The token from the refreshed user is stored under "token".
                    SP.put(mContext, "token", user.getToken());
                    SubAccountBindCard bindCard=Jackson.Json2Bean(response.getInfo1(),SubAccountBindCard.class);
                    bindCard.update();


                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    private void init() {
        SP.put(mContext, "Type", 1);//登录类型
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        mainPageFragment = new HomePageFragment_EE();
        messageFragment =new MessageFragment();
        // Both fragments are added at start so that msgListener can reach messageFragment before
        // the message tab is ever opened. Main page is added last, so it sits on top in the
        // FrameLayout.
        ft .add(R.id.frame, messageFragment);
        ft.add(R.id.frame, mainPageFragment);
        ft.commit();
        //判断身份认证
        userInfo = APP.getUserInfo();
        imId = userInfo.getImId();
        publishtype = userInfo.getPublishType();
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        // A publish type of 0 means none has been chosen yet. The dialog sets 1, 2 or 3.
        if (publishtype == 0) {
            showDialog();
        } else {
            UserInfoRecruit userInfoRecruit = APP.getUserInfoRecruit();
            // Recruit status 0 sends the user to an info screen: type 1 goes to personal info only
            // if that is also unfilled, and any other type goes straight to enterprise info.
            if (userInfoRecruit.getStatus() == 0) {
                if (publishtype == 1) {
                    UserInfoPersonal userInfoPersonal = APP.getUserInfoPersonal();
                    if (userInfoPersonal.getStatus() == 0) {//如果个人基本信息没有填写 则跳到个人基本信息界面
                        startActivity(new Intent(mContext, PersonInfoActivity.class));
                        return;
                    }
                } else {//没有填写商家基本信息的情况发生
                    startActivity(new Intent(mContext, EnterpriseInfoActivity.class));
                    return;
                }
            }
        }
    }

    @OnClick({R.id.one, R.id.three, R.id.four})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.one:
                messageFragmentIsShow=false;
                // A new transaction is begun before hideAllFragment, because hideAllFragment
                // queues its hides on the field ft and a committed transaction cannot be reused.
                // The hides and the show then commit together.
                ft = fm.beginTransaction();
                hideAllFragment();
                onei.setImageResource(R.drawable.one2);
                onet.setTextColor(Color.argb(255, 54, 217, 214));
                ft.show(mainPageFragment).commit();
                break;
            case R.id.three:
                messageFragmentIsShow=true;
                unread.setVisibility(View.GONE);
                ft = fm.beginTransaction();
                hideAllFragment();
                threei.setImageResource(R.drawable.three2);
                threet.setTextColor(Color.argb(255, 54, 217, 214));
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    ft.add(R.id.frame, messageFragment).commit();
                } else {
                    ft.show(messageFragment).commit();
                }
                break;
            case R.id.four:
                messageFragmentIsShow=false;
                ft = fm.beginTransaction();
                hideAllFragment();
                fouri.setImageResource(R.drawable.four2);
                fourt.setTextColor(Color.argb(255, 54, 217, 214));
                if (personCenterFragment == null) {
                    personCenterFragment = new PersonCenterFragment_EE();
                    ft.add(R.id.frame, personCenterFragment).commit();
                } else {
                    ft.show(personCenterFragment).commit();
                }
                break;

        }
    }

    /**
     * Queues hides on the current ft without committing, so the caller must begin ft first and
     * commit it afterwards. It also resets every tab to the unselected gray (51,51,51), and the
     * caller then marks its own tab in teal (54,217,214).
     */
    public void hideAllFragment() {
        if (mainPageFragment != null) {
            if (mainPageFragment.isAdded())
                ft.hide(mainPageFragment);
        }
        if (messageFragment != null) {
            if (messageFragment.isAdded())
                ft.hide(messageFragment);
        }
        if (personCenterFragment != null) {
            if (personCenterFragment.isAdded())
                ft.hide(personCenterFragment);
        }


        onei.setImageResource(R.drawable.one1);
        onet.setTextColor(Color.argb(255, 51, 51, 51));

        threei.setImageResource(R.drawable.three1);
        threet.setTextColor(Color.argb(255, 51, 51, 51));


        fouri.setImageResource(R.drawable.four1);
        fourt.setTextColor(Color.argb(255, 51, 51, 51));
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_account_type, null);
        TextView userType1 = (TextView) view.findViewById(R.id.type1);
        TextView userType2 = (TextView) view.findViewById(R.id.type2);
        TextView userType3 = (TextView) view.findViewById(R.id.type3);
        userType1.setOnClickListener(this);
        userType2.setOnClickListener(this);
        userType3.setOnClickListener(this);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type1:
                publishtype = 1;
                break;
            case R.id.type2:
                publishtype = 2;
                break;
            case R.id.type3:
                publishtype = 3;
                break;

        }
        // The new type is held only in the field until the server accepts it. On a failed request
        // it is not saved to userInfo.
        dialog.dismiss();
        Map<String, String> m = new HashMap<>();
        // The short is sent as its decimal text, so 2 becomes "2".
        m.put("userInfo.publishType", "" + publishtype);
        Okhttp.postWithToken(InterfaceConstants.updatePublishType, m, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {

                if (response.isFlag()) {
                    userInfo.setPublishType(publishtype);
                    userInfo.update();
                    publishtype = userInfo.getPublishType();
                    Boolean info = (Boolean) SP.get(mContext, "resume_ee", false);
                    // Unless "resume_ee" is stored as true (default false), the user is sent to
                    // fill in info: type 1 goes to personal, 2 or 3 to enterprise.
                    if (!info) {
                        if (publishtype == 1) {
                            startActivity(new Intent(mContext, PersonInfoActivity.class));
                        } else {
                            startActivity(new Intent(mContext, EnterpriseInfoActivity.class));
                        }
                    }

                } else

                {
                    Toa.showShort(mContext, response.getInfo());
                }

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the intent has no "page" extra it defaults to 3, which opens the personal center.
        // Any other value leaves the current tab unchanged.
        int current = intent.getIntExtra("page", 3);
        if (current == 3) {
            messageFragmentIsShow=false;
            //打开个人中心
            ft = fm.beginTransaction();
            hideAllFragment();
            fouri.setImageResource(R.drawable.four2);
            fourt.setTextColor(Color.argb(255, 54, 217, 214));
            if (personCenterFragment == null) {
                personCenterFragment = new PersonCenterFragment_EE();
                ft.add(R.id.frame, personCenterFragment).commit();
            } else {
                ft.show(personCenterFragment).commit();
            }
        }
    }

    private long exitTime = 0;

    /**
     * 设置再按一次退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当用户点击返回键的时候再执行这个代码
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 判断实现按两次退出
            if (System.currentTimeMillis() - exitTime > 2000) {
                // 给出提示
                Toa.showShort(mContext, "再按一次退出程序");
                // Records the first back press. A second press within 2000 ms calls APP.exit
                // instead of showing the hint again.
                exitTime = System.currentTimeMillis();
            } else {
                APP.exit();

            }
            // The back key is consumed in both branches, so the default handling never finishes
            // the activity on back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            messageFragment.conversationListFragment.refresh();
            //如果消息没有被查看 显示未读提醒
            handler.post(run);
            EMClient.getInstance().chatManager();
            //提示新消息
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



    //登出环信
    private void logOut() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Logger.e("退出登录成功");
            }

            @Override
            public void onProgress(int progress, String status) {
                //可添加退出过程中的提示
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            // The dialog and the activity start run on the UI thread, whichever thread reports the
            // disconnect.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (error == EMError.USER_REMOVED) {
                        //帐号已经被移除

                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        //帐号在其他设备登录
                        //显示帐号在其他设备登录dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("提示");
                        builder.setMessage("您的账号在其他设备登录，如果不是您本人操作，请尽快修改密码。");
                        // Not cancelable, so the only way out is the button, which signs out and
                        // wipes local user data.
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logOut();
                                UserInfo.deleteAll(UserInfo.class);
                                User.deleteAll(User.class);
                                UserInfoPersonal.deleteAll(UserInfoPersonal.class);
                                UserInfoRecruit.deleteAll(UserInfoRecruit.class);
                                // isFirstLogin is written after clear, because clear removes every
                                // stored key.
                                SP.clear(mContext);
                                SP.put(mContext,"isFirstLogin",false);
                                startActivity(new Intent(mContext, InActivity.class));
                            }

                        });
                        builder.show();
                    } else {
                        if (NetUtils.hasNetwork(HomeActivity.this)) ;
                        //连接不到聊天服务器

                        else ;
                        //当前网络不可用，请检查网络设置
                    }
                }
            });
        }
    }

}
