/*
 * Shows the conversation list fragment declared in the activity's layout. onCreate inflates the
 * layout, then setListener looks up the fragment, opens ChatActivity when a row is tapped, and
 * registers a message listener with the chat manager. The listener is added in onCreate and
 * removed in onDestroy, so the two calls must stay paired.
 */
package com.fentenor.qingzhu.chats.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.message.hyphenate.chat.activity.ChatActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class ConversationListActivity extends FragmentActivity {

  EaseConversationListFragment conversationListFragment;

  /**
   * A new message reloads the list, so its row shows the last message and the unread count.
   */
  EMMessageListener messageListener = messages -> runOnUiThread(() -> conversationListFragment.conversationListLayout.loadDefaultData());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_conversation);

    setListener();
  }

  void setListener(){
    // Must run after setContentView, because the fragment comes from the inflated layout. If the
    // id is missing, the field is null and the next line throws.
    conversationListFragment = (EaseConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_conversation);
    // A tap opens the chat with that conversation's user or group.
    conversationListFragment.conversationListLayout.setOnItemClickListener((view, position) -> {
      // Rows whose info is not an EMConversation are ignored.
      Object info = conversationListFragment.conversationListLayout.getItem(position).getInfo();
      if (info instanceof EMConversation) {
        EMConversation conversation = (EMConversation) info;
        ChatActivity.actionStart(this, conversation.conversationId(), EaseCommonUtils.getChatType(conversation));
      }
    });
    EMClient.getInstance().chatManager().addMessageListener(messageListener);
  }

  @Override
  protected void onDestroy() {
    // Removing this same instance stops the SDK from calling into the fragment of a destroyed
    // activity.
    EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    super.onDestroy();
  }
}
