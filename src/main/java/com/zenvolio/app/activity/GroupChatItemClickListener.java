/*
 * Handles a tap on a row of the group chat list. It looks up the saved conversation for the item's
 * role id and channel id, or builds a fresh one from the item's own fields when none exists.
 * Depending on the activity's fromType, the conversation then goes either to the activity's send
 * dialog, or as JSON to ChatActivity, after which this list activity closes.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.util.JsonUtils;

class GroupChatItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatListActivity activity;

    GroupChatItemClickListener(GroupChatListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupChatListItem item = (GroupChatListItem)parent.getAdapter().getItem(position);
        // The lookup key is the pair of role id and channel id, and a null result means no
        // conversation is saved for that pair yet.
        MessageConversation conversation = ConversationManager.getConversationByChannelId(item.getRid(), item.getCid());
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setIsGroupSavedToContactList(true);
            conversation.setType(2);
            conversation.setAvatar(item.getGroupImgPath());
            // An empty or null group name falls back to the item's default name, so the new
            // conversation always gets one of the two.
            conversation.setName(TextUtils.isEmpty(item.getGroupName()) ? item.getGroupDefaultName() : item.getGroupName());
            conversation.setRoleId(item.getRid());
            conversation.setChannelId(item.getCid());
            conversation.setIsNotify(Boolean.valueOf(true));
        }

        // fromType values 2 through 9 all route to the send dialog. Any other value, such as 1,
        // opens the chat screen instead.
        if (this.activity.fromType == 4 || this.activity.fromType == 2 || this.activity.fromType == 3 || this.activity.fromType == 5 || this.activity.fromType == 6 || this.activity.fromType == 8 || this.activity.fromType == 7 || this.activity.fromType == 9) {
            this.activity.showSendDialog(conversation, this.activity.fromType);
        } else {
            Intent intent = new Intent(this.activity, ChatActivity.class);
            intent.putExtra("from", 2);
            intent.putExtra("type", conversation.getType());
            intent.putExtra("obj", JsonUtils.toJson(conversation));
            // The request code is 100, but finish() follows at once, so this list closes as the
            // chat starts.
            this.activity.startActivityForResult(intent, 100);
            this.activity.finish();
        }

    }
}
