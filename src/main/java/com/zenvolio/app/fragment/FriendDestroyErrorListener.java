/*
 * Handles a failed friend-delete request. The base MyResponseErrorListener handles the error
 * first, then the error's message is logged under the tag mm; the contact list is left as it was.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class FriendDestroyErrorListener extends MyResponseErrorListener{
    final FriendDeleteClickListener listener;
    FriendDestroyErrorListener(FriendDeleteClickListener listener,Context context){
        super(context);
        this.listener =listener;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        String errorMsg = "";
        errorMsg = error.getMessage();
        LogHelper.log("mm", "errorMsg = " + errorMsg);
    }
}
