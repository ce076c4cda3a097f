/*
 * Replaces the stored contacts of the current role with the given friends in the background, then
 * ends login on the UI thread. The current role is looked up in AppApplication by the activity's
 * bind interest id each time it is needed, so a current role for that id must already be saved.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SaveContactsTask2 extends AsyncTask {
    final FriendsListener owner;
    final List friends;
    final List contacts;

    SaveContactsTask2(FriendsListener friendsListener, List friendList, List contactList) {
        super();
        owner = friendsListener;
        friends = friendList;
        contacts = contactList;
    }

    /**
     * Returns null; onPostExecute does not read the result.
     */
    protected ArrayList saveContacts(Object[] params) {
        ContactDbManager contactDbManager = ContactDbManager.getInstance();
        // Every existing contact of the current role is deleted before the new list is built, so
        // the saved list fully replaces the old one.
        contactDbManager.deleteAll(AppApplication.getCurrentUserRole(owner.owner.activity.getBindIid()).getId().longValue());
        List<RoleFriend> roleFriends = friends;
        Iterator iterator = roleFriends.iterator();
        Contact contact;
        // Each built contact is added at the end of the loop body.
        for (;iterator.hasNext();) {
            contact = new Contact();
            RoleFriend roleFriend = (RoleFriend)iterator.next();
            // Optional fields are copied only when non-null, so a Contact keeps its own default
            // for anything the server left out.
            if (roleFriend.getAddTime() != null)
                contact.setAddtime(roleFriend.getAddTime());
            if (roleFriend.getSource() != null)
                contact.setSource(roleFriend.getSource());
            UserRole userRole = roleFriend.getRole();
            // A friend with no role is skipped; the other friends are still saved.
            if (userRole == null) {
                continue;
            }
            contact.setId(userRole.getId());
            if (userRole.getImgPath() != null)
                contact.setImgPath(userRole.getImgPath());
            if (userRole.getBirthdate() != null)
                contact.setBirthdate(userRole.getBirthdate());
            if (userRole.getNickname() != null) {
                contact.setNickename(userRole.getNickname());
                // The title is the first character of the nickname's initials from
                // ChineseInitialsUtil, upper-cased; for example, initials starting with "z" give
                // "Z".
                contact.setTitle((new StringBuilder()).append("").append(ChineseInitialsUtil.toInitials(contact.getNickename()).toUpperCase().charAt(0)).toString());
                // When CommonUtils.isLetter rejects that title, as it might for a digit, the title
                // becomes "#".
                if (!CommonUtils.isLetter(contact.getTitle()))
                    contact.setTitle("#");
            }
            if (userRole.getInterestId() != null)
                contact.setInterestId(userRole.getInterestId());
            if (userRole.getSex() != null)
                contact.setSex(userRole.getSex());
            if (userRole.getLevel() != null)
                contact.setLevel(userRole.getLevel());
            if (userRole.getUid() != null)
                contact.setUserId(userRole.getUid());
            // Each contact records the current role's id as the role that owns it.
            contact.setMyRoleId(AppApplication.getCurrentUserRole(owner.owner.activity.getBindIid()).getId());
            // The label is copied even when null, unlike the optional fields above.
            contact.setLabel(userRole.getLabel());
            contacts.add(contact);
        }

        // Saves all built contacts under the current role's id, the same id used for the delete.
        contactDbManager.saveContactList(contacts, AppApplication.getCurrentUserRole(owner.owner.activity.getBindIid()).getId().longValue());
        contact = null;
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveContacts(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs once the save is done, whatever friends it skipped, so login always finishes.
        owner.owner.activity.dismissProgress();
        owner.owner.onLoginDone();
    }
}
