/*
 * Rebuilds the local contact table for the current role from the friend list fetched at login, off
 * the main thread. saveContacts deletes every stored contact of that role and turns each
 * RoleFriend into a Contact. It appends each Contact to the shared contacts list and saves the
 * whole list in one call. onPostExecute then closes the progress and continues the login flow
 * through the activity held by the friends listener.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ChineseInitialsUtil;
import com.zenvolio.app.view.imagepicker.ImageItem;

import java.util.ArrayList;
import java.util.List;

class LoginContactsTask extends AsyncTask<Object, Object, Object> {
    final LoginFriendsListener friendsListener;
    /**
     * Elements are treated as RoleFriend; each one is cast inside saveContacts.
     */
    final List friends;
    /**
     * List supplied by the caller; built contacts are appended to it and the whole list, including
     * any earlier entries, is saved.
     */
    final List contacts;

    LoginContactsTask(LoginFriendsListener friendsListener, List friends, List contacts) {
        this.friendsListener = friendsListener;
        this.friends = friends;
        this.contacts = contacts;
    }

    @Override
    protected ArrayList<ImageItem> doInBackground(Object... params) {
        // The work always returns null, and onPostExecute does not read the result.
        return saveContacts(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        friendsListener.activity.dismissProgress();
        friendsListener.activity.proceedAfterLogin();
    }

    protected ArrayList<ImageItem> saveContacts(Object... params) {
        // Existing contacts of the role are removed first, so friends missing from this fetch do
        // not stay in the table.
        ContactDbManager.getInstance().deleteAll(AppApplication.getRole(friendsListener.activity.bindIid).getId());

        for (Object object : friends) {
            RoleFriend friend = (RoleFriend) object;
            Contact contact = new Contact();
            if (friend.getAddTime() != null) {
                contact.setAddtime(friend.getAddTime());
            }
            if (friend.getSource() != null) {
                contact.setSource(friend.getSource());
            }
            UserRole user = friend.getRole();
            // A friend with no role is skipped entirely, and the contact already holding its
            // addTime and source is discarded.
            if (user == null) {
                continue;
            }
            contact.setId(user.getId());

            if (user.getImgPath() != null) {
                contact.setImgPath(user.getImgPath());
            }
            if (user.getBirthdate() != null) {
                contact.setBirthdate(user.getBirthdate());
            }
            if (user.getNickname() != null) {
                contact.setNickename(user.getNickname());
                // The section title is the first character of the nickname's initials,
                // upper-cased: initials starting with z give Z, and a non-letter falls back to #.
                // Contacts with no nickname get no title.
                contact.setTitle(ChineseInitialsUtil.toInitials(contact
                        .getNickename()).toUpperCase().charAt(0) + "");

                if (!CommonUtils.isLetter(contact.getTitle())) {
                    contact.setTitle("#");
                }
            }
            if (user.getInterestId() != null) {
                contact.setInterestId(user.getInterestId());
            }
            if (user.getSex() != null) {
                contact.setSex(user.getSex());
            }
            if (user.getLevel() != null){
                contact.setLevel(user.getLevel());
            }
            if (user.getUid() != null){
                contact.setUserId(user.getUid());
            }
            contact.setMyRoleId(AppApplication.getRole(
                    friendsListener.activity.bindIid).getId());
            contact.setLabel(user.getLabel());
            contacts.add(contact);
        }
        ContactDbManager.getInstance().saveContactList(contacts,
                AppApplication.getRole(friendsListener.activity.bindIid).getId());
        return null;
    }
}
