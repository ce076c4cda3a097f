/*
 * Enters multi-select mode like EnterMultiSelectClickListener: it preselects the pressed message,
 * shows the delete bar and hides the right navigation button. The difference is that the bottom
 * input bar is made invisible rather than gone.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.adapter.ChatMsgListAdapter;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class EnterMultiSelectHideClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final ListDialogBuilder dialog;
    final MessageObj message;

    EnterMultiSelectHideClickListener(ChatActivity activity, ListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 进入多选模式
        if (!ChatMsgListAdapter.isMultiChoice) {
            ChatMsgListAdapter.isMultiChoice = true;
            activity.adapter.selectMessage(message);
            activity.adapter.notifyDataSetChanged();
            // INVISIBLE keeps the bar's layout space, so the list height does not change when the
            // delete bar appears.
            activity.bottomView.setVisibility(View.INVISIBLE);
            activity.deleteView.setVisibility(View.VISIBLE);
            activity.setNavigationRightIconAction(2);
            activity.updateNavigationRight(false);
        }
    }
}
