/*
 * Posts a system notification for each incoming chat message. onNewMsg asks the installed provider
 * for the title, icon, text and launch intent, and falls back to the app label when the title is
 * null and to a stock chat icon when the icon is 0. It then makes sure the notification channel
 * exists and posts under one fixed id. The provider must be set before the first message arrives.
 */
package com.pelranor.HuanXin.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMMessage;

//新消息通知栏提醒
public class EaseNotifier {
    private static final int NOTIFY_ID = 525;
    private static final String CHANNEL_ID = "chat";
    private final Context context;
    private EaseNotificationInfoProvider provider;

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    public synchronized void onNewMsg(EMMessage message) {
        String title = provider.getTitle(message);
        if (title == null) title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        int icon = provider.getSmallIcon(message);
        if (icon == 0) icon = android.R.drawable.stat_notify_chat;
        String text = provider.getDisplayedText(message);
        // The fixed request code together with FLAG_UPDATE_CURRENT reuses one PendingIntent and
        // overwrites its extras with the latest message's intent; FLAG_IMMUTABLE is required when
        // targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, provider.getLaunchIntent(message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not change its importance, so calling this
        // for every message is allowed; channels and the two-argument builder need API level 26.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // Because NOTIFY_ID is fixed, each new message replaces the previous notification instead
        // of adding another one.
        manager.notify(NOTIFY_ID, notification);
    }

    /**
     * For each message, onNewMsg calls getTitle, getSmallIcon, getDisplayedText and
     * getLaunchIntent.
     */
    public interface EaseNotificationInfoProvider {
        //通知栏的提示文字
        String getDisplayedText(EMMessage message);

        //通知栏内容
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        //标题，null时用应用名
        String getTitle(EMMessage message);

        //小图标，0时用默认图标
        int getSmallIcon(EMMessage message);

        //点击通知打开的界面
        Intent getLaunchIntent(EMMessage message);
    }
}
