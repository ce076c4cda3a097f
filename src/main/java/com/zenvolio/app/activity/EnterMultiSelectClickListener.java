/*
 * Dialog action that switches the chat list into multi-select mode with the pressed message
 * already selected. It replaces the bottom input bar with the delete bar, sets the right
 * navigation action to 2 and hides that button.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.adapter.ChatMsgListAdapter;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class EnterMultiSelectClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final ListDialogBuilder dialog;
    final MessageObj message;

    EnterMultiSelectClickListener(ChatActivity activity, ListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        //进入多选模式
        if (!ChatMsgListAdapter.isMultiChoice) {
            ChatMsgListAdapter.isMultiChoice = true;
            activity.adapter.selectMessage(message);
            activity.adapter.notifyDataSetChanged();
            // GONE removes the input bar from the layout, so the list can grow into its space.
            activity.bottomView.setVisibility(View.GONE);
            activity.deleteView.setVisibility(View.VISIBLE);
            activity.setNavigationRightIconAction(2);
            activity.updateNavigationRight(false);
        }
    }
}
