/*
 * Confirms a friend deletion: the click closes the dialog and then sends a FriendsDestroyRequest
 * for this contact through the fragment. The outcome goes to FriendDestroyResponseListener or
 * FriendDestroyErrorListener, which both get this listener so they can reach the contact and
 * fragment.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.garvarel.api.request.FriendsDestroyRequest;
import com.garvarel.api.request.FriendsDestroyTask;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * 好友删除按钮的点击事件
 */
class FriendDeleteClickListener implements View.OnClickListener{
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final Contact contact;
    FriendDeleteClickListener(ContactsListFragment fragment,TextButtonsDialog dialog,Contact contact){
        this.fragment =fragment;
        this.dialog =dialog;
        this.contact  =contact;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        FriendsDestroyRequest request = new FriendsDestroyRequest(AppApplication.getAccessToken());
        // The friend is identified by the contact's id, the same value other listeners pass as
        // extra_role_id, not by its user id.
        request.setFriendsId(contact.getId());
        fragment.sendRequest(new FriendsDestroyTask(request, new FriendDestroyResponseListener(this,fragment.getActivity()), new FriendDestroyErrorListener(this,fragment.getActivity())));
    }
}
