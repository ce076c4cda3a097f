package com.zenvolio.app.service;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.util.ChineseInitialsUtil;
import com.zenvolio.app.util.CommonUtils;

import java.util.List;

/**
 * Replaces the stored contacts of the listener's role with the friends from the response, then
 * broadcasts the contacts update. Friends without a role are skipped.
 */
final class FriendListTask extends AsyncTask<Object, Object, Object> {

    final FriendsResponseListener owner;
    final List<RoleFriend> friends;
    final List<Contact> contacts;

    FriendListTask(FriendsResponseListener owner, List<RoleFriend> friends, List<Contact> contacts) {
        this.owner = owner;
        this.friends = friends;
        this.contacts = contacts;
    }

    @Override
    protected Object doInBackground(Object... params) {
        if (friends != null) {
            for (RoleFriend friend : friends) {
                UserRole role = friend.getRole();
                if (role == null) {
                    continue;
                }
                Contact contact = new Contact();
                if (friend.getAddTime() != null) {
                    contact.setAddtime(friend.getAddTime());
                }
                if (friend.getSource() != null) {
                    contact.setSource(friend.getSource());
                }
                contact.setId(role.getId());
                contact.setImgPath(role.getImgPath());
                if (role.getBirthdate() != null) {
                    contact.setBirthdate(role.getBirthdate());
                }
                if (role.getNickname() != null) {
                    contact.setNickename(role.getNickname());
                    // Grouped under the upper-cased first initial, or "#" when that is no letter.
                    contact.setTitle(ChineseInitialsUtil.toInitials(contact.getNickename()).toUpperCase().charAt(0) + "");
                    if (!CommonUtils.isLetter(contact.getTitle())) {
                        contact.setTitle("#");
                    }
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
                contact.setMyRoleId(owner.roleId);
                contact.setLabel(role.getLabel());
                contacts.add(contact);
            }
        }
        ContactDbManager.getInstance().deleteAll(owner.roleId);
        if (contacts.size() > 0) {
            ContactDbManager.getInstance().saveContactList(contacts, owner.roleId);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        LocalBroadcastManager.getInstance(AppApplication.getAppContext())
                .sendBroadcast(new Intent("com.zenvolio.app.contactsupdate"));
    }
}
