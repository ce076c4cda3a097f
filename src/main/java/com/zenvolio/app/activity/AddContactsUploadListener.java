/*
 * Handles the server's reply to a contacts upload for AddPhoneContactsActivity. On success it
 * saves the logged-in user's id under "last_uid" and asks the activity to sync contacts. The
 * generic onResponse casts the raw object and hands it to handleUploadResponse.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.UsersContactsUploadResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.PreferenceUtil;

class AddContactsUploadListener extends MyResponseListener{
    final AddPhoneContactsActivity activity;

    AddContactsUploadListener(AddPhoneContactsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleUploadResponse(UsersContactsUploadResponse response){
        // The shared base handling runs first, whether or not the upload succeeded. A failed reply
        // changes no stored state.
        super.onResponse(response);
        if (response.isSuccess()) {
            PreferenceUtil.putLong("last_uid",
                    AppApplication.getLoginUserId().longValue());
            activity.syncContacts();
        }
    }

    @Override
    public void onResponse(Object object) {
        handleUploadResponse((UsersContactsUploadResponse)object);
    }
}
