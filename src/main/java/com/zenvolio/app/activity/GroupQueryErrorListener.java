package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * On a network error only the progress dialog is closed.
 */
class GroupQueryErrorListener extends MyResponseErrorListener {

    final GroupChatListActivity activity;

    GroupQueryErrorListener(GroupChatListActivity activity,Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.dismissProgress();
    }
}
