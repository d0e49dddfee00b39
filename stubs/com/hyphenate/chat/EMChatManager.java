// Stand-in for Hyphenate's EMChatManager: conversations of every user kept in this JVM; a message goes straight to the receiver.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In this stub, messages never leave the process: sendMessage stores them in both users'
 * conversations and only calls listeners registered on this object, unlike the Hyphenate SDK,
 * which delivers through its server.
 */
public class EMChatManager {
    // 用户名 -> (会话id -> 会话)，登出后仍保留
    private static final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    // 会话一直在内存中，无需加载
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (store) {
            return new HashMap<>(conversations(EMClient.getInstance().getCurrentUser()));
        }
    }

    // 没有该会话时返回null
    public EMConversation getConversation(String id) {
        synchronized (store) {
            return conversations(EMClient.getInstance().getCurrentUser()).get(id);
        }
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    // 存入双方的会话；接收方是当前登录用户时，在调用线程上通知监听器
    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        synchronized (store) {
            conversation(from, to).add(message, false);
            if (!to.equals(from)) conversation(to, from).add(message, true);
        }
        if (to.equals(EMClient.getInstance().getCurrentUser())) {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        }
    }

    private Map<String, EMConversation> conversations(String user) {
        Map<String, EMConversation> map = store.get(user);
        if (map == null) {
            map = new HashMap<>();
            if (user != null) store.put(user, map);
        }
        return map;
    }

    private EMConversation conversation(String user, String id) {
        Map<String, EMConversation> map = conversations(user);
        EMConversation conversation = map.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            map.put(id, conversation);
        }
        return conversation;
    }
}
