/*
 * Gives a message's summary as its text, casting the body to a text body, so the message must be a
 * text message.
 */
package com.pelranor.HuanXin.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    //消息摘要：只有文字消息
    public static String getMessageDigest(EMMessage message, Context context) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }
}
