/*
 * Finishes a successful friend accept off the main thread. It marks the entry read in the
 * database, gives the new Contact a one-character index title, saves it, and then calls the
 * adapter's openFriendChat to seed the chat. The title is the uppercased first initial of the
 * nickname, or # when that character is not a letter.
 */
package com.zenvolio.app.adapter;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ApplyFriendDbManager;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.util.ChineseInitialsUtil;
import com.zenvolio.app.util.CommonUtils;

class SaveContactTask  extends AsyncTask<Object,Object,Object> {
    final AcceptFriendListener listener;
    final Contact contact;
    SaveContactTask(AcceptFriendListener listener,Contact contact){
        this.listener = listener;
        this.contact = contact;
    }

    @Override
    protected Object doInBackground(Object... params) {
        listener.friend.setIsUnRead(1);
        ApplyFriendDbManager.getInstance().updateFriendRead(listener.friend);
        String title = ChineseInitialsUtil
                .toInitials(contact
                        .getNickename());
        // charAt(0) needs toInitials to return at least one character.
        contact.setTitle(title.toUpperCase().charAt(0)
                + "");

        if (!CommonUtils.isLetter(contact.getTitle())) {
            contact.setTitle("#");
        }
        ContactDbManager.getInstance().saveContact(contact);
        listener.adapter.openFriendChat(contact.getUserId(),
                contact.getId(), contact.getImgPath(), contact
                        .getNickename(), contact
                        .getLabel());
        return null;
    }
}
