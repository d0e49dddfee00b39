/*
 * Chat screen for one peer or room id, read from the launching intent. refresh() reloads every
 * message of that conversation from the chat client into messages, marks them read and scrolls to
 * the last one. It runs on create, after each send, and on the UI thread whenever the registered
 * message listener reports new messages. The listener is added in onCreate and removed in
 * onDestroy; only plain text is sent, and the other listener callbacks are empty.
 */
package com.pelranor.Message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pelranor.HuanXin.EaseConstant;
import com.pelranor.HuanXin.utils.EaseCommonUtils;
import com.pelranor.HuanXin.utils.EaseUserUtils;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.ArrayList;
import java.util.List;

//聊天：显示会话消息，标为已读，发送文字消息
public class ChatActivity extends BaseActivity implements View.OnClickListener, EMMessageListener {
    TextView title;
    ListView listView;
    EditText input;
    String toChatUsername;
    int chatType;
    List<EMMessage> messages = new ArrayList<>();
    MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        title = (TextView) findViewById(R.id.chat_title);
        listView = (ListView) findViewById(R.id.chat_list);
        input = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(this);
        toChatUsername = getIntent().getStringExtra(EaseConstant.EXTRA_USER_ID);
        // Defaults to single chat when the intent carries no type.
        chatType = getIntent().getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        //群聊、聊天室显示其id
        title.setText(chatType == EaseConstant.CHATTYPE_SINGLE ? EaseUserUtils.getUserNick(toChatUsername) : toChatUsername);
        adapter = new MessageAdapter(mContext, messages);
        listView.setAdapter(adapter);
        // Paired with the removal in onDestroy, so callbacks stop once the activity is destroyed.
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    //显示全部消息并标为已读
    void refresh() {
        // Rebuilt from the conversation each time rather than appended to, so rows follow the
        // order the conversation holds; a missing conversation leaves the list empty.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message at the bottom.
        listView.setSelection(messages.size() - 1);
    }

    @Override
    public void onClick(View view) {
        // Blank or whitespace-only input is not sent.
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refresh();
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // refresh touches views, so it is posted with runOnUiThread. Every received batch reloads
        // the current conversation, whichever conversation the messages belong to.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Command messages, read and delivery acks, and message changes are not shown on this screen.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    class MessageAdapter extends MyAdapter {
        MessageAdapter(Context context, List<EMMessage> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listview_chat_message, null);
                Holder hold = new Holder();
                hold.from = (TextView) convertView.findViewById(R.id.chat_item_from);
                hold.text = (TextView) convertView.findViewById(R.id.chat_item_text);
                convertView.setTag(hold);
            }
            Holder hold = (Holder) convertView.getTag();
            EMMessage message = (EMMessage) list.get(position);
            String from = message.getFrom();
            // Messages from the logged-in user are labelled "我"; others show the sender's nickname
            // or, failing that, their username.
            hold.from.setText(from.equals(EMClient.getInstance().getCurrentUser()) ? "我" : EaseUserUtils.getUserNick(from));
            hold.text.setText(EaseCommonUtils.getMessageDigest(message, context));
            return super.getView(position, convertView, parent);
        }

        class Holder {
            TextView from;
            TextView text;
        }
    }
}
