// Stand-in for Hyphenate's EMMessage: a text message of a single chat, sent by the logged-in user.
package com.hyphenate.chat;

/**
 * Every message here is a single-chat text message with no setters, and its time is fixed when the
 * object is built, whereas the SDK allows other message types and changing the chat type.
 */
public class EMMessage {
    public enum Type {TXT}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    private final Type type = Type.TXT;
    private final ChatType chatType = ChatType.Chat;
    private final String from;
    private final String to;
    private final long msgTime = System.currentTimeMillis();
    private final EMMessageBody body;

    private EMMessage(String from, String to, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, new EMTextMessageBody(content));
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
