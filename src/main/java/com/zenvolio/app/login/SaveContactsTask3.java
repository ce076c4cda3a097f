/*
 * Replaces the locally stored contacts of the current role with the friends just fetched, then
 * resumes login. In the background it deletes the role's saved contacts, maps each friend that has
 * a role to a Contact, and saves the list it fills in the caller's contacts. onPostExecute then
 * hides progress and calls proceedAfterAuth. The current role is looked up by the activity's bind
 * interest id each time it is needed.
 */
package com.zenvolio.app.login;

import android.os.AsyncTask;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.util.ChineseInitialsUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.imagepicker.ImageItem;

import java.util.ArrayList;
import java.util.List;

class SaveContactsTask3 extends AsyncTask<Object, Object, Object> {

    final FriendsResponseListener2 owner;
    final List friends;
    final List contacts;

    SaveContactsTask3(FriendsResponseListener2 friendsResponseListener2, List friendList, List contactList) {
        owner = friendsResponseListener2;
        friends = friendList;
        contacts = contactList;
    }

    protected ArrayList<ImageItem> saveContacts(Object... params) {
        // All old contacts of this role are deleted first, so the saved list reflects only this
        // fetch.
        ContactDbManager.getInstance().deleteAll(
                AppApplication.getCurrentUserRole(owner.owner.activity.getBindIid()).getId());
        for (RoleFriend friend : (List<RoleFriend>) friends) {
            String title;
            Contact contact = new Contact();

            // Each field is copied only when the server sent it; otherwise that Contact field is
            // left unset.
            if (friend.getAddTime() != null) {
                contact.setAddtime(friend.getAddTime());
            }

            if (friend.getSource() != null) {
                contact.setSource(friend.getSource());
            }

            UserRole role = friend.getRole();
            // Friends without a role are skipped entirely, even though their add time and source
            // were already read.
            if (role == null) {
                continue;
            }
            contact.setId(role.getId());

            if (role.getImgPath() != null) {
                contact.setImgPath(role.getImgPath());
            }
            if (role.getBirthdate() != null) {
                contact.setBirthdate(role.getBirthdate());
            }
            if (role.getNickname() != null) {
                contact.setNickename(role.getNickname());
                // The title is the first character of the nickname's initials, in upper case. If
                // that character is not a letter, the contact gets # instead. A friend with no
                // nickname gets no title.
                title = ChineseInitialsUtil.toInitials(contact.getNickename()).toUpperCase();
                contact.setTitle(title.charAt(0) + "");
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
            // Every contact records the current role as its owner, matching the id used for the
            // delete and the save.
            contact.setMyRoleId(AppApplication.getCurrentUserRole(owner.owner.activity.getBindIid()).getId());
            contact.setLabel(role.getLabel());
            contacts.add(contact);
        }

        ContactDbManager.getInstance().saveContactList(contacts,
                AppApplication.getCurrentUserRole(owner.owner.activity.getBindIid()).getId());
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        owner.owner.activity.dismissProgress();
        // Runs on the main thread once saving ends, handing control back to the role-binding and
        // tag check.
        owner.owner.proceedAfterAuth();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveContacts(params);
    }
}
