/*
 * Error listener for saving the group to contacts. After the base error handling it turns the
 * save-to-contacts switch back off, because the save did not complete.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class SaveGroupErrorListener extends MyResponseErrorListener {

    private final GroupChatSettingActivity activity;

    SaveGroupErrorListener(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.setSaveContactSwitch(false);
    }
}
