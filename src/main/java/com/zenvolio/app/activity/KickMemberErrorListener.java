/*
 * Handles a failed kick request for CircleMembersActivity. After the base error handling it shows
 * the kick_failed message as a toast, the same text shown when the server rejects a kick.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class KickMemberErrorListener extends MyResponseErrorListener {

    final CircleMembersActivity activity;

    KickMemberErrorListener(CircleMembersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.kick_failed));
    }

}
