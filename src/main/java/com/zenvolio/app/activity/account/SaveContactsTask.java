/*
 * Rebuilds the stored contacts for the current role from the friends list in the background. It
 * deletes that role's contacts, turns each friend that has a role into a Contact in the shared
 * list, and saves the list for the role. Back on the UI thread, it dismisses progress and
 * continues after login. The current role is looked up by the activity's bindIid for the delete,
 * for each contact and for the save, so all of these assume that lookup returns the same role
 * throughout.
 */
package com.zenvolio.app.activity.account;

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

class SaveContactsTask extends AsyncTask<Object, Object, Object> {
    final FriendsResponseListener parent;
    final List friends;
    final List contacts;

    SaveContactsTask(FriendsResponseListener parent, List friends, List contacts) {
        this.parent = parent;
        this.friends = friends;
        this.contacts = contacts;
    }

    protected ArrayList<ImageItem> saveContacts(Object... params) {
        // Deleting before saving means the stored contacts end up matching this response, rather
        // than being merged with older entries.
        ContactDbManager.getInstance().deleteAll(AppApplication.getCurrentUserRole(this.parent.activity.bindIid).getId().longValue());
        for (RoleFriend friend : (List<RoleFriend>) this.friends) {
            Contact contact = new Contact();
            // Each optional field is copied only when it is non-null; otherwise the Contact's
            // field is left unset.
            if (friend.getAddTime() != null) {
                contact.setAddtime(friend.getAddTime());
            }

            if (friend.getSource() != null) {
                contact.setSource(friend.getSource());
            }

            UserRole role = friend.getRole();
            // A friend without a role is dropped before any role field is read, so getRole()
            // returning null cannot cause a NullPointerException below.
            if (role == null) {
                // A friend without a role is skipped; the other friends are still saved.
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
                // The title is the upper-cased first initial of the nickname. For example, a
                // nickname whose initials start with "z" gets "Z", and any initial that is not a
                // letter becomes "#".
                contact.setTitle("" + ChineseInitialsUtil.toInitials(contact.getNickename()).toUpperCase().charAt(0));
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

            // Each contact records which of the user's roles owns it, using the same id that the
            // delete and the save use.
            contact.setMyRoleId(AppApplication.getCurrentUserRole(this.parent.activity.bindIid).getId());
            contact.setLabel(role.getLabel());
            contacts.add(contact);
        }

        // All contacts are saved in one call after the loop, not one at a time.
        ContactDbManager.getInstance().saveContactList(contacts, AppApplication.getCurrentUserRole(this.parent.activity.bindIid).getId().longValue());
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        // Runs on the UI thread after the save and ends the same way as the empty-friends path in
        // FriendsResponseListener.
        this.parent.activity.dismissProgress();
        this.parent.activity.proceedAfterLogin();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveContacts(params);
    }
}
