/*
 * Watches the chat input box. On each change it shows either the more button or the send view,
 * depending on whether the input is empty. In chat types 2 and 3, a single typed "@" also opens
 * the member list so the user can pick someone.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.app.AppApplication;

class InputTextWatcher implements TextWatcher {
    final ChatActivity activity;

    InputTextWatcher(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing "@" in a group or club chat opens the member picker
        if (count == 1 && "@".equals(String.valueOf(s.charAt(start))) && (this.activity.chatType == 2 || this.activity.chatType == 3)) {
            Intent intent = new Intent(this.activity, GroupChatMemberListActivity.class);
            // Type 2 passes the channel id and type 3 the club id as a long; the chat type itself
            // is passed in both cases.
            switch (this.activity.chatType) {
                case 2:
                    intent.putExtra("channel_id", this.activity.channelId);
                    break;
                case 3:
                    intent.putExtra("id", this.activity.club.getId().longValue());
                    break;
            }
            intent.putExtra("type", this.activity.chatType);
            // In a role chat with a conversation, that conversation's role is used; otherwise the
            // current user role for bindIid is used.
            long roleId = this.activity.isRoleChat && this.activity.conversation != null
                    ? this.activity.conversation.getRoleId()
                    : AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue();
            intent.putExtra("role_id", roleId);
            // The chosen member comes back to the activity under request code 108.
            this.activity.startActivityForResult(intent, 108);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check reads inputEdit directly rather than s, and an empty box brings back the more
        // button in place of send.
        if (TextUtils.isEmpty(this.activity.inputEdit.getText().toString())) {
            this.activity.moreButton.setVisibility(View.VISIBLE);
            this.activity.sendView.setVisibility(View.GONE);
            return;
        }
        this.activity.moreButton.setVisibility(View.GONE);
        this.activity.sendView.setVisibility(View.VISIBLE);
    }
}
