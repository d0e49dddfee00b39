// Stand-in for Hyphenate's EMConversation: one user's chat with another user, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String id) {
        this.id = id;
    }

    synchronized void add(EMMessage message, boolean unread) {
        messages.add(message);
        if (unread) this.unread++;
    }

    public String conversationId() {
        return id;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    /**
     * Only the counter is reset here, because messages in this stub carry no unread flag of their
     * own, unlike the SDK's messages.
     */
    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }
}
