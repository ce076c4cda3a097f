/*
 * Click handler for the remove entry of the group long-press dialog. It closes the dialog and
 * sends a destroy request for the group's cid with the current access token. The reply goes to
 * GroupDestroyResponseListener or GroupDestroyErrorListener, both of which reach the item and
 * activity back through this object.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.request.RoleGroupDestroyCall;
import com.garvarel.api.request.RoleGroupDestroyRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class RemoveGroupClickListener implements View.OnClickListener {

    final GroupLongClickListener owner;

    final ListDialogBuilder dialog;

    final GroupChatListItem item;

    RemoveGroupClickListener(GroupLongClickListener owner,ListDialogBuilder dialog,GroupChatListItem item){
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        RoleGroupDestroyRequest request = new RoleGroupDestroyRequest((AppApplication.getAccessToken()));
        request.setCid(item.getCid());
        // Both listeners receive this object, so they can read item and owner when the reply
        // arrives.
        RoleGroupDestroyCall call = new RoleGroupDestroyCall(request,new GroupDestroyResponseListener(this,owner.activity), new GroupDestroyErrorListener(this,owner.activity));
        owner.activity.executeRequest(call,false);
    }
}
