package com.zenvolio.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

/**
 * Long press on a group row offers to remove it from the contact list.
 */
class GroupLongClickListener implements AdapterView.OnItemLongClickListener {

    final GroupChatListActivity activity;

    GroupLongClickListener(GroupChatListActivity activity){
        this.activity = activity;
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        GroupChatListItem item = (GroupChatListItem) parent.getAdapter().getItem(position);
        ListDialogBuilder builder = new ListDialogBuilder();
        builder.show(activity);
        // Falls back to the default name when the group has no name set.
        builder.setTitle(TextUtils.isEmpty(item.getGroupName())?item.getGroupDefaultName():item.getGroupName());
        builder.addItem("从通讯录移除",new RemoveGroupClickListener(this,builder,item));
        // Returns true so the long press does not also become a click.
        return true;
    }
}
