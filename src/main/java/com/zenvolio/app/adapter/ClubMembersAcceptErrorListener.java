/*
 * Handles a failed club-member accept request sent by requestFriendVerify. It logs the Volley
 * message under the adapter's log tag, shows the same add-failure toast as the friend-accept path,
 * and then defers to the base error listener.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;

class ClubMembersAcceptErrorListener extends MyResponseErrorListener {
    final NewFriendMessageListAdapter adapter;

    ClubMembersAcceptErrorListener(NewFriendMessageListAdapter  adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogHelper.log("NewFriendMessageListAdapter",
                "errMsg2 = " + error.getMessage());
        CommonUtils.showToast(adapter.activity, adapter.activity.getString(R.string.add_err));
        super.onErrorResponse(error);
    }
}
