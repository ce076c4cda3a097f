/*
 * Rebuilds the stored contact list of the current role from a list of friends, off the main
 * thread. The background step first deletes every stored contact of that role. It then turns each
 * friend that has a role into a Contact, appends it to the caller's contacts list and saves that
 * whole list under the role's id. Afterwards the main-thread step hides the progress indicator and
 * tells the login activity that login has finished. The role each time is the one whose interest
 * id equals the owner activity's bindIid.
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

class ContactSyncTask extends AsyncTask<Object, Object, Object> {

    final FriendsLoadListener owner;

    final List friends;

    final List contacts;

    ContactSyncTask(final FriendsLoadListener owner, final List friends, final List contacts) {
        this.owner = owner;
        this.friends = friends;
        this.contacts = contacts;
    }

    protected ArrayList<ImageItem> syncContacts(Object... params) {
        // Old contacts go first so friends missing from the new list do not linger; if no role
        // matches bindIid, getCurrentUserRole returns null and this call throws, so that role must
        // already be cached.
        ContactDbManager.getInstance()
                .deleteAll(AppApplication.getCurrentUserRole(owner.activity.bindIid).getId());
        final int N = friends.size();
        for (int i = 0; i < N; i++) {
            RoleFriend roleFriend = (RoleFriend) friends.get(i);
            Contact c = new Contact();
            if (roleFriend.getAddTime() != null) {
                c.setAddtime(roleFriend.getAddTime());
            }
            if (roleFriend.getSource() != null) {
                c.setSource(roleFriend.getSource());
            }
            UserRole userRole = roleFriend.getRole();
            // A friend without a role is skipped; the rest are still saved.
            if (userRole == null)
                continue;
            c.setId(userRole.getId());
            if (userRole.getImgPath() != null) {
                c.setImgPath(userRole.getImgPath());
            }
            if (userRole.getBirthdate() != null) {
                c.setBirthdate(userRole.getBirthdate());
            }

            // The title is the upper-cased first initial of the nickname and serves as its index
            // letter: initials starting with 'b' give title 'B', while a first character that is
            // not a letter, such as '7', gives '#'. A friend without a nickname gets no title.
            if (userRole.getNickname() != null) {
                c.setNickename(userRole.getNickname());
                String s = c.getNickename();
                String letters = ChineseInitialsUtil.toInitials(s);
                letters = letters.toUpperCase();
                char l = letters.charAt(0);
                c.setTitle("" + l);
                if (!CommonUtils.isLetter(c.getTitle())) {
                    c.setTitle("#");
                }
            }
            if (userRole.getInterestId() != null) {
                c.setInterestId(userRole.getInterestId());
            }
            if (userRole.getSex() != null) {
                c.setSex(userRole.getSex());
            }
            if (userRole.getLevel() != null) {
                c.setLevel(userRole.getLevel());
            }
            if (userRole.getUid() != null) {
                c.setUserId(userRole.getUid());
            }
            c.setMyRoleId(AppApplication.getCurrentUserRole(owner.activity.bindIid).getId());
            // Unlike the other fields, the label is copied even when it is null.
            c.setLabel(userRole.getLabel());
            contacts.add(c);
        }
        // The whole passed-in list is saved, so any entries it held before the task ran are saved
        // along with the new ones.
        ContactDbManager.getInstance().saveContactList(contacts,
                AppApplication.getCurrentUserRole(owner.activity.bindIid).getId());
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return syncContacts(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        owner.activity.dismissProgress();
        owner.activity.onLoginFinished();
    }
}
