/*
 * Replaces the current role's stored contacts with the friends fetched after registering. The
 * background step deletes the existing contacts, builds one Contact per RoleFriend that has a
 * role, and saves the list. The UI step then closes the progress and enters the main screen.
 */
package com.zenvolio.app.activity.shopping.signin;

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

class RegisterSaveFriendsTask extends AsyncTask<Object, Object, Object> {
    final RegisterFriendsListener parentListener;
    /**
     * Raw list of RoleFriend items given by RegisterFriendsListener.
     */
    final List friends;
    /**
     * Starts empty and collects the built contacts before the single save call.
     */
    final List contacts;

    RegisterSaveFriendsTask(RegisterFriendsListener parentListener, List friends, List contacts) {
        this.parentListener = parentListener;
        this.friends = friends;
        this.contacts = contacts;
    }

    protected ArrayList<ImageItem> saveContacts(Object[] arrobject) {
        // The current role comes from the activity's bindIid. Its contacts are deleted first, so
        // the later save fully replaces them.
        ContactDbManager.getInstance().deleteAll(AppApplication.getCurrentUserRole(parentListener.activity.bindIid).getId());
        for (RoleFriend roleFriend : (List<RoleFriend>) friends) {
            Contact contact = new Contact();
            if (roleFriend.getAddTime() != null) {
                contact.setAddtime(roleFriend.getAddTime());
            }
            if (roleFriend.getSource() != null) {
                contact.setSource(roleFriend.getSource());
            }
            UserRole role = roleFriend.getRole();
            // Friends without a role are skipped; the add time and source already set on that
            // Contact are thrown away.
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
                // The title is the upper-case first character of the nickname's initials, or '#'
                // when that character is not a letter. Without a nickname, no title is set.
                contact.setTitle(""
                        + ChineseInitialsUtil.toInitials(contact.getNickename())
                        .toUpperCase().charAt(0));
                if (!CommonUtils.isLetter(contact.getTitle()))
                    contact.setTitle("#");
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
            // Each contact records the current role's id as its owner; the label is copied as is,
            // null included.
            contact.setMyRoleId(AppApplication.getCurrentUserRole(parentListener.activity.bindIid).getId());
            contact.setLabel(role.getLabel());
            contacts.add(contact);
            
        }
        ContactDbManager.getInstance().saveContactList(contacts, AppApplication.getCurrentUserRole(parentListener.activity.bindIid).getId());
        // Always returns null; onPostExecute ignores the result.
        return null;
    }

    @Override
    protected Object doInBackground(Object[] arrobject) {
        return saveContacts(arrobject);
    }

    @Override
    protected void onPostExecute(Object object) {
        parentListener.activity.dismissProgress();
        parentListener.activity.enterMainScreen();
    }
}
