/*
 * A long press on a new-friends row opens a dialog asking whether to delete it. The dialog has a
 * cancel button that only closes it and a confirm button bound to the pressed position.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NewFriendsLongClickListener implements AdapterView.OnItemLongClickListener {
    final NewFriendsActivity activity;

    NewFriendsLongClickListener(NewFriendsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);

        dialog.setTitleText("确定删除吗？");

        dialog.addTextButton("取消", new NewFriendsCancelClickListener(this, dialog));

        dialog.addTextButton("确定", new NewFriendsDeleteClickListener(this, dialog, position));

        // Returning true consumes the long press, so no normal item click follows it.
        return true;
    }
}
