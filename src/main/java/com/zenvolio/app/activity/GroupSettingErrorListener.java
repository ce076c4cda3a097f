/*
 * Error listener for group settings requests. It passes the Volley error to the shared base error
 * listener and adds nothing specific to the settings activity.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class GroupSettingErrorListener extends MyResponseErrorListener {

    private final GroupChatSettingActivity activity;

    GroupSettingErrorListener(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
