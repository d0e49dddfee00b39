/*
 * Shows every chat conversation that has at least one message, newest first, with the peer's
 * nickname, a digest of the last message and the unread count. refresh() rebuilds conversationList
 * on the main thread from the chat client and notifies ConversationAdapter, which reads that same
 * list. onResume triggers a refresh, and outside callers may trigger one too. A tap looks up the
 * conversation at the tapped position in that list and hands it to the listener set through
 * setConversationListItemClickListener, if one is set.
 */
package com.pelranor.HuanXin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.pelranor.HuanXin.utils.EaseCommonUtils;
import com.pelranor.HuanXin.utils.EaseUserUtils;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//会话列表：最后一条消息、未读数
public class EaseConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls
     * refresh().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Final and shared: refresh fills it, and the adapter's getView and onItemClick read it, so a
     * tapped position indexes the same list the rows were drawn from.
     */
    private final List<EMConversation> conversationList = new ArrayList<>();
    private ConversationAdapter adapter;
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    //可在任意线程调用
    public void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // refresh() may run before onCreateView has built the adapter; then nothing is
                // loaded, and the refresh that onResume triggers later fills the list.
                if (adapter == null) return;
                // Cleared and refilled in place rather than reassigned, because the field is final
                // and is the list the adapter was built with.
                conversationList.clear();
                conversationList.addAll(loadConversationList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    //有消息的会话，最新的在前
    private List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) list.add(conversation);
        }
        // Conversations without a last message were dropped above, so getLastMessage() is non-null
        // here. The arguments are reversed to sort by descending time: last messages at 100 and
        // 200 give Long.compare(200, 100) = 1, so the conversation at 200 comes first.
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                return Long.compare(c2.getLastMessage().getMsgTime(), c1.getLastMessage().getMsgTime());
            }
        });
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Does nothing when no listener has been set.
        if (listItemClickListener != null) listItemClickListener.onListItemClicked(conversationList.get(position));
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    /**
     * Inner class so it can read conversationList and call getActivity(); it is built in
     * onCreateView, when the fragment is already attached to an activity.
     */
    class ConversationAdapter extends MyAdapter {
        ConversationAdapter() {
            super(getActivity(), conversationList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Child views are looked up once per inflated row and cached in a Holder tag, which
            // recycled rows reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ease_row_conversation, null);
                Holder hold = new Holder();
                hold.name = (TextView) convertView.findViewById(R.id.conversation_name);
                hold.message = (TextView) convertView.findViewById(R.id.conversation_message);
                hold.unread = (TextView) convertView.findViewById(R.id.conversation_unread);
                convertView.setTag(hold);
            }
            Holder hold = (Holder) convertView.getTag();
            EMConversation conversation = conversationList.get(position);
            // The row title is the nickname from EaseUserUtils, which falls back to the
            // conversation id.
            hold.name.setText(EaseUserUtils.getUserNick(conversation.conversationId()));
            hold.message.setText(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), context));
            int unread = conversation.getUnreadMsgCount();
            hold.unread.setText(String.valueOf(unread));
            // The badge is hidden when there are no unread messages.
            hold.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            return super.getView(position, convertView, parent);
        }

        class Holder {
            TextView name;
            TextView message;
            TextView unread;
        }
    }
}
