/*
 * Message tab that hosts two child fragments in message_frame: the conversation list, added when
 * the view is created, and the contacts list, created on the first switch to its tab. Switching
 * tabs hides one child and shows the other rather than replacing it, so each keeps its state.
 * Tapping a conversation starts ChatActivity as a single chat with the conversation id. The list
 * is refreshed whenever this fragment or its conversation tab becomes visible again.
 */
package com.pelranor.Message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.pelranor.BaseFragment;
import com.pelranor.HuanXin.EaseConstant;
import com.pelranor.HuanXin.ui.EaseConversationListFragment;
import com.pelranor.R;

//消息页：会话列表和通讯录
public class MessageFragment extends BaseFragment implements View.OnClickListener {
    //首页的消息监听器在本页显示前就会调用refresh()
    public EaseConversationListFragment conversationListFragment = new EaseConversationListFragment();
    /**
     * Null until the contacts tab is first chosen.
     */
    ContactsFragment contactsFragment;
    TextView conversationTab;
    TextView contactsTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        conversationTab = (TextView) view.findViewById(R.id.message_tab_conversation);
        contactsTab = (TextView) view.findViewById(R.id.message_tab_contacts);
        conversationTab.setOnClickListener(this);
        contactsTab.setOnClickListener(this);
        // Set on every view creation, so the click listener is present even when the child
        // fragment outlived an earlier view.
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                startActivity(new Intent(mContext, ChatActivity.class)
                        .putExtra(EaseConstant.EXTRA_USER_ID, conversation.conversationId())
                        .putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE));
            }
        });
        // The child may already be attached when the view is recreated; this guards against adding
        // it twice.
        if (!conversationListFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.message_frame, conversationListFragment).commit();
        }
        selectTab(conversationTab);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads conversations each time this page is shown again after being hidden.
        if (!hidden) conversationListFragment.refresh();
    }

    @Override
    public void onClick(View view) {
        // One transaction per click; each branch commits it itself.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.message_tab_conversation:
                if (contactsFragment != null) ft.hide(contactsFragment);
                ft.show(conversationListFragment).commit();
                // Showing the conversation tab also reloads its data.
                conversationListFragment.refresh();
                break;
            case R.id.message_tab_contacts:
                ft.hide(conversationListFragment);
                // The first visit adds the contacts fragment; later visits only show the same
                // instance.
                if (contactsFragment == null) {
                    contactsFragment = new ContactsFragment();
                    ft.add(R.id.message_frame, contactsFragment).commit();
                } else {
                    ft.show(contactsFragment).commit();
                }
                break;
        }
        // Only the two tabs have this listener, so the clicked view is a TextView.
        selectTab((TextView) view);
    }

    /**
     * Both tabs turn grey, then the chosen one takes the highlight colour.
     */
    private void selectTab(TextView tab) {
        conversationTab.setTextColor(Color.parseColor("#4d4d4d"));
        contactsTab.setTextColor(Color.parseColor("#4d4d4d"));
        tab.setTextColor(Color.parseColor("#36d9d6"));
    }
}
