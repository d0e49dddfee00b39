/*
 * Application class that sets up the app's libraries and the chat UI. It also keeps a static list
 * of open activities and exposes static getters that read the stored user, recruit, personal and
 * bank-card records. onCreate stores the instance, creates the activity list and starts the
 * logging, Sugar ORM, layout, HTTP and Baidu map libraries in every process. It then initialises
 * the Hyphenate chat UI only when the current process name equals the package name. Chat users'
 * nicknames and avatars come from a local contact DAO; when a user is unknown, or has an empty or
 * default avatar, a server request saves the contact and downloads the avatar.
 */
package com.pelranor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.User;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoPersonal;
import com.pelranor.Entity.UserInfoRecruit;
import com.pelranor.HuanXin.EaseConstant;
import com.pelranor.HuanXin.controller.EaseUI;
import com.pelranor.HuanXin.domain.EaseUser;
import com.pelranor.HuanXin.model.EaseNotifier;
import com.pelranor.HuanXin.utils.EaseCommonUtils;
import com.pelranor.Message.ChatActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.MyFileCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;
import com.orm.SugarContext;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class APP extends MultiDexApplication {
    /**
     * Set in onCreate; getToken reads preferences through it, so it must not be called before the
     * application has been created.
     */
    private static APP instance;
    /**
     * Used as a stack. addActivity pushes onto the end, and getActivity pops from the end.
     */
    private static List<Activity> activityStack;
    public int mScreenWidth; // 屏幕宽度(px)
    public DisplayImageOptions mImageOptions; // 头像等图片的显示配置

    /**
     * Returns the last row listAll gives back, or null when the table is empty; with three stored
     * rows, the third is returned. The four getters below follow the same rule.
     */
    public static UserInfo getUserInfo() {
        List<UserInfo> list = UserInfo.listAll(UserInfo.class);
        return list.size() > 0 ? list.get(list.size() - 1) : null;
    }


    public static User getLoginUser() {
        List<User> list = User.listAll(User.class);
        return list.size() > 0 ? list.get(list.size() - 1) : null;
    }

    public static UserInfoRecruit getUserInfoRecruit() {
        List<UserInfoRecruit> list = UserInfoRecruit.listAll(UserInfoRecruit.class);
        return list.size() > 0 ? list.get(list.size() - 1) : null;
    }

    public static UserInfoPersonal getUserInfoPersonal() {
        List<UserInfoPersonal> list = UserInfoPersonal.listAll(UserInfoPersonal.class);
        return list.size() > 0 ? list.get(list.size() - 1) : null;
    }

    public static SubAccountBindCard getBankCard() {
        List<SubAccountBindCard> list = SubAccountBindCard.listAll(SubAccountBindCard.class);
        return list.size() > 0 ? list.get(list.size() - 1) : null;
    }

    /**
     * A publish type of 1 takes the name from UserInfo; any other value takes it from the
     * UserInfoRecruit record.
     */
    public static String getConpanyName() {
        return APP.getUserInfo().getPublishType() == 1 ? APP.getUserInfo().getName() : APP.getUserInfoRecruit().getName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must exist before any activity calls addActivity, exit or finishActivity, since those
        // use the list directly.
        activityStack = new ArrayList<Activity>();
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
        // init runs before the process check, so these libraries start in every process of the
        // app, not only the main one.
        init();

        appContext = this;
        int pid = android.os.Process.myPid();
        // When the process cannot be found, or its name differs from the package name, onCreate
        // returns here and initIM is skipped.
        String processAppName = getAppName(pid);
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，需要做如下判断
        if (processAppName == null || !processAppName.equalsIgnoreCase(appContext.getPackageName())) {

            return;
        }

        initIM();
    }

    private void init() {

        Settings settings = Settings.getInstance()
                .isShowMethodLink(true)     // 是否显示方法的链接
                .isShowThreadInfo(false)    // 是否显示线程信息
                .setMethodOffset(0)         // 隐藏内部方法调用到偏移量
                .setLogPriority(7); //配置日志级别
        Logger.initialize(settings);


        // Must run before the static getters above, which query Sugar tables through listAll.
        SugarContext.init(this);

        AutoLayoutConifg.getInstance().useDeviceSize();

        OkHttpUtils.getInstance();

        SDKInitializer.initialize(getApplicationContext());


    }

    /**
     * Configures chat options, creates the contact DAO and registers the profile and notification
     * providers that EaseUI calls back into.
     */
    private void initIM() {
        EMOptions options = new EMOptions();
        options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        EaseUI.getInstance().init(getApplicationContext(), options);

        // getEaseUserInfo reads this DAO, and it is only assigned when initIM runs.
        dao = new UserDao(getApplicationContext());
        EaseUI easeUI = EaseUI.getInstance();
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                //这里设置所有该应用中所有与之聊天的用户的ID和头像
                return getEaseUserInfo(username);
            }
        });
        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            //修改标题,这里使用默认
            @Override
            public String getTitle(EMMessage message) {
                return null;
            }

            //设置小图标
            @Override
            public int getSmallIcon(EMMessage message) {
                return 0;
            }

            //设置文字内容
            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = EaseCommonUtils.getMessageDigest(message, getApplicationContext());
                if (message.getType() == EMMessage.Type.TXT) {
                    // For text messages, any bracketed token of two or three characters is
                    // replaced; "hi [abc]" becomes "hi [表情]".
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // The notification text is prefixed with the sender's nickname when a user is
                // resolved, otherwise with the raw sender id.
                EaseUser user = getEaseUserInfo(message.getFrom());
                if (user != null) {
                    return getEaseUserInfo(message.getFrom()).getNick() + ": " + ticker;
                } else {
                    return message.getFrom() + ": " + ticker;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // 设置点击通知的跳转页面
                Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
                EMMessage.ChatType chatType = message.getChatType();
                // For a one-to-one chat the conversation id is the sender; for any other chat type
                // it is the message's recipient.
                if (chatType == EMMessage.ChatType.Chat) { // 单聊信息
                    intent.putExtra(EaseConstant.EXTRA_USER_ID, message.getFrom());
                    intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
                } else { // 群聊信息
                    // message.getTo()为群聊id
                    intent.putExtra(EaseConstant.EXTRA_USER_ID, message.getTo());
                    // GroupChat maps to the group type, and every other non-single type maps to
                    // the chat-room type.
                    if (chatType == EMMessage.ChatType.GroupChat) {
                        intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
                    } else {
                        intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_CHATROOM);
                    }

                }
                return intent;
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the Sugar ORM context opened in init.
        SugarContext.terminate();
    }

    /**
     * Removes and returns the most recently added activity, or null when the list is empty.
     */
    private static Activity getActivity() {
        Activity activity = null;
        if (activityStack.size() > 0) {
            activity = activityStack.get(activityStack.size() - 1);
            activityStack.remove(activity);
        }
        return activity;
    }

    public static void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) activity.finish();
    }

    public static void exit() {
        // Each pass pops one entry, so the loop finishes the activities from newest to oldest and
        // ends when the list is empty.
        while (activityStack.size() > 0) {
            getActivity().finish();
        }
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void delActivity(Activity activity) {
        // Removes the first entry equal to the given activity; an activity that is not listed
        // leaves the list unchanged.
        activityStack.remove(activity);
    }

    public void finishActivities() {
        exit();
    }


    public static APP getInstance() {
        return instance;
    }

    /**
     * Reads the "token" preference, falling back to the fixed default when none has been saved.
     */
    public static String getToken() {
        return (String) SP.get(instance, "token", "aaa");
    }


    /**
     * Looks only at the first 40 running services the system reports and compares each full class
     * name exactly with serviceName.
     */
    public static boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myManager.getRunningServices(40);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }


    Context appContext;
    UserDao dao;

    /**
     * A cached contact is returned at once. If its avatar is empty or the default address, a
     * refresh starts on a separate EaseUser that is saved when the reply arrives, so the returned
     * object is not updated. An unknown username returns a new EaseUser holding only the name; the
     * asynchronous request fills in its nick and avatar later.
     */
    public EaseUser getEaseUserInfo(String username) {
        EaseUser user = dao.getContactList().get(username);
        final EaseUser u = new EaseUser(username);
        if (user != null) {
            if (TextUtils.equals(user.getAvatar(), "http://www.jobportal.example") || TextUtils.isEmpty(user.getAvatar())) {
                getEaseUser(u, username);
            }

        } else {
            getEaseUser(u, username);
            user = u;
        }

        return user;
    }

    /**
     * Only a response with its flag set changes anything: the nick is copied and the contact
     * saved. The avatar is pointed at a local file named after the username, and a download
     * starts, only when the server avatar is non-empty and not the default address.
     */
    public void getEaseUser(final EaseUser easeUser, final String username) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        Okhttp.postSecret(InterfaceConstants.getUserInfoByuserName, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {

                    EaseUser ease = Jackson.Json2Bean(response.getInfo(), EaseUser.class);
                    easeUser.setNick(ease.getNick());
                    if (!TextUtils.equals(ease.getAvatar(), "http://www.jobportal.example") && !TextUtils.isEmpty(ease.getAvatar())) {
                        easeUser.setAvatar("/sdcard/com.pelranor/image/" + username + ".jpg");
                        download(ease.getAvatar(), username);
                    }
                    dao.saveContact(easeUser);
                }
            }
        }, map);


    }

    /**
     * Saves the file into the app's image folder as aviName plus ".jpg", the same path getEaseUser
     * stores as the avatar, and logs the download progress.
     */
    private void download(String url, String aviName) {
        Okhttp.getFile(url, new MyFileCallback("/sdcard/com.pelranor/image", aviName + ".jpg") {
            @Override
            public void progress(float progress) {
                Log.e("下载进度", "" + progress);
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });


    }

    /**
     * Scans the running app processes for a matching pid and returns its name, or null when none
     * matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files in attachBaseContext, which runs before onCreate, so
        // classes loaded during onCreate can be found.
        MultiDex.install(this);
    }
}
