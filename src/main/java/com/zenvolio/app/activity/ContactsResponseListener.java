/*
 * Turns a successful contacts reply into the activity's list data. Each UserContacts is copied
 * into a LocalUserContacts and placed in localContacts; then all of localContacts is appended to
 * friendList and the adapter refreshed. Progress is dismissed before the success check, so
 * unsuccessful replies clear it too.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.UserContacts;
import com.garvarel.api.response.UsersContactsListResponse;
import com.zenvolio.app.bean.LocalUserContacts;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;

class ContactsResponseListener extends MyResponseListener<UsersContactsListResponse> {
    final AddPhoneContactsActivity activity;

    ContactsResponseListener(AddPhoneContactsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(UsersContactsListResponse response) {
        super.onResponse(response);
        activity.dismissProgress();
        if (response.isSuccess() && response.getContacts() != null) {
            for (UserContacts contacts : response.getContacts()) {
                // Serializing to JSON and parsing back copies values between the two types by
                // matching field names.
                LocalUserContacts newContacts = JsonUtils.GsonParser.fromJson(JsonUtils.GsonParser.toJson(contacts), LocalUserContacts.class);
                // Friends are appended and non-friends inserted at index 0, so non-friends come
                // first, in reverse arrival order. For example, A (friend), B, C gives C, B, A.
                if (newContacts.getIsFriend()) {
                    activity.localContacts.add(newContacts);
                } else {
                    activity.localContacts.add(0, newContacts);
                }
            }
            // addAll copies the whole of localContacts, including any entries it held before this
            // reply.
            activity.friendList.addAll(activity.localContacts);
            activity.contactAdapter.notifyDataSetChanged();
        }
    }

}
