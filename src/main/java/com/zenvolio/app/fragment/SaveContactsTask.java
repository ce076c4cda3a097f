/*
 * Replaces the stored contacts of the newly selected role with its friends list, then announces
 * the change. In the background it stores the new avatar URL in the preferences and in the account
 * history, turns each friend that has a role into a Contact, deletes all contacts for myRoleId and
 * saves the new list if it is not empty. On the main thread it sends a local contacts-update
 * broadcast carrying the interest id; this broadcast goes out even when no contact was saved.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.util.ChineseInitialsUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.Iterator;
import java.util.List;

class SaveContactsTask extends AsyncTask<Object, Object, Object> {

        final FriendsResponseListener parent;
        final List friends;
        final List contacts;

        SaveContactsTask(FriendsResponseListener parent, List friends,
                                List contacts) {
            this.parent = parent;
            this.friends = friends;
            this.contacts = contacts;
        }

        @Override
        protected Object doInBackground(Object... params) {
            PreferenceUtil.putString("avatar_url", parent.avatarUrl);
            // The history entry is looked up by the logged-in username stored in the preferences.
            HistoryAccountManager.updateUserImg(PreferenceUtil.getString("login_username", null), parent.avatarUrl);
            if (friends != null) {
                for (Iterator iter = friends.iterator(); iter.hasNext();) {
                    RoleFriend friend = (RoleFriend) iter.next();
                    Contact contact = new Contact();

                    // Only non-null fields are copied, so a contact keeps its default value for
                    // anything the server left out; the label is the exception and is copied even
                    // when it is null.
                    if (friend.getAddTime() != null) {
                        contact.setAddtime(friend.getAddTime());
                    }
                    if (friend.getSource() != null) {
                        contact.setSource(friend.getSource());
                    }

                    UserRole role = friend.getRole();
                    // A friend without a role is skipped; the other friends are still saved.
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
                        // The index title is the first character of the nickname's initials in
                        // upper case. If the initials begin with "a", the title is "A"; if they
                        // begin with a digit such as "7", isLetter fails and the contact is filed
                        // under "#". A role without a nickname gets no title.
                        contact.setTitle((ChineseInitialsUtil.toInitials(contact.getNickename())
                                .toUpperCase().charAt(0)) + "");
                        if (!CommonUtils.isLetter(contact.getTitle())) {
                            contact.setTitle("#");
                        }
                    }
                    if (role.getInterestId() != null) {
                        contact.setInterestId(role.getInterestId());    // 设置interest_id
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
                    // Every contact is tagged with the role it belongs to, and this is the key
                    // that deleteAll and saveContactList use.
                    contact.setMyRoleId(parent.myRoleId);   // 设置myRoleId
                    contact.setLabel(role.getLabel());

                    contacts.add(contact);
                }
            }
            long t_s = System.currentTimeMillis(), t_e;
            // The delete runs even when the list is empty, so a role with no friends ends up with
            // no stored contacts.
            ContactDbManager.getInstance().deleteAll(parent.myRoleId);
            t_e = System.currentTimeMillis();
            LogHelper.log("getContacts", "doInBackground deleteAll time " + (t_e - t_s));
            if (contacts.size() != 0) {
                t_s = System.currentTimeMillis();
                ContactDbManager.getInstance().saveContactList(contacts, parent.myRoleId);
                t_e = System.currentTimeMillis();
                LogHelper.log("getContacts", "doInBackground saveContactList time " +
                        (t_e - t_s));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            Intent intent = new Intent("com.zenvolio.app.contactsupdate");
            // The extra key is spelled "intrest_id", and receivers must read it with exactly that
            // spelling.
            intent.putExtra("intrest_id", parent.interestId);
            LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
        }
    }
