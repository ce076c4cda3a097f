/*
 * Receives the reply to the friend-accept request sent by acceptFriend. On success it sets the
 * entry's status to 2, builds a Contact from the returned friend and role data, and redraws the
 * list. It then hands the contact to SaveContactTask, which stores it and seeds the chat off the
 * main thread.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.FriendsAcceptResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class AcceptFriendListener extends MyResponseListener {
    final NewFriendMessageListAdapter adapter;
    final ApplyFriend friend;
    AcceptFriendListener(NewFriendMessageListAdapter  adapter, Context context, ApplyFriend friend) {
        super(context);
        this.adapter = adapter;
        this.friend = friend;
    }

    public void handleAcceptResponse(FriendsAcceptResponse response) {
        super.onResponse(response);
        // The base handler has already run at this point, and local changes happen only when
        // isSuccess is true.
        if (response.isSuccess()) {
            RoleFriend roleFriend = response.getRoleFriend();
            friend.setStatus(2);
            Contact contact = new Contact();
            // Each optional field is copied only when the server sent it, so a missing value
            // leaves the Contact's own default.
            if (roleFriend.getAddTime() != null) {
                contact.setAddtime(roleFriend.getAddTime());
            }
            if (roleFriend.getSource() != null) {
                contact.setSource(roleFriend.getSource());
            }
            UserRole role = roleFriend.getRole();
            contact.setId(role.getId());
            if (role.getImgPath() != null) {
                contact.setImgPath(role.getImgPath());
            }
            if (role.getBirthdate() != null) {
                contact.setBirthdate(role.getBirthdate());
            }
            if (role.getNickname() != null) {
                contact.setNickename(role.getNickname());
            }
            if (role.getInterestId() != null) {
                contact.setInterestId(role.getInterestId());
            }
            if (role.getSex() != null) {
                contact.setSex(role.getSex());
            }
            if (role.getLevel() != null) {
                contact.setLevel(role.getLevel());
            }
            if (role.getUid() != null) {
                contact.setUserId(role.getUid());
            }
            // Ties the contact to the role the user is currently acting as, looked up by the
            // activity's bound id.
            contact.setMyRoleId(AppApplication.getCurrentUserRole(adapter.activity.getBindIid()).getId());

            contact.setLabel(role.getLabel());

            // The row is redrawn before the save task starts, so it shows the accepted state
            // without waiting for the database.
            adapter.notifyDataSetChanged();
            CommonUtils.executeAsyncTask(new SaveContactTask(this,contact));

        }

    }

    @Override
    public void onResponse(Object response) {
        handleAcceptResponse((FriendsAcceptResponse) response);
    }
}
