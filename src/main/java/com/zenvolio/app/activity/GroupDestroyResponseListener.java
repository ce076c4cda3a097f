/*
 * Handles the reply to a group removal started by RemoveGroupClickListener. It reaches the group
 * list activity through the owner chain: click listener, then long-click listener, then activity.
 * On success the item leaves the on-screen list and the group cache, and its conversation is
 * marked unsaved. On failure a toast is shown and nothing changes.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RoleGroupDestroyResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.GroupListManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class GroupDestroyResponseListener extends MyResponseListener {

    final RemoveGroupClickListener owner;

    GroupDestroyResponseListener(RemoveGroupClickListener owner,Context context){
        super(context);
        this.owner = owner;
    }

    public void handleDestroyResponse(RoleGroupDestroyResponse response) {
        super.onResponse(response);
        if(response.isSuccess()){
            owner.owner.activity.conversations.remove(owner.item);
            owner.owner.activity.adapter.notifyDataSetChanged();
            GroupListManager.deleteGroup(owner.item.getCid());

            // The conversation is updated under the id of the current role for the activity's
            // bindIid, the same role id the group list is saved under.
            ConversationManager.updateConversationIsSaved(
                    AppApplication.getCurrentUserRole(owner.owner.activity.bindIid).getId(),owner.item.getCid(),false);
        }else
        {
            CommonUtils.showToast(owner.owner.activity, "移除失败，请重试");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDestroyResponse((RoleGroupDestroyResponse)response);
    }
}
