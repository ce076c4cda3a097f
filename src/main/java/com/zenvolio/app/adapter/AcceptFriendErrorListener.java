/*
 * Handles a failed friend-accept request for NewFriendMessageListAdapter. It logs the Volley error
 * message, shows the add-failure string as a toast on the adapter's activity, and then passes the
 * error to the base error listener.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;

class AcceptFriendErrorListener extends MyResponseErrorListener {
    final NewFriendMessageListAdapter adapter;
     AcceptFriendErrorListener(NewFriendMessageListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        LogHelper.log("NewFriendMessageListAdapter",
                "errMsg = " + error.getMessage());
        CommonUtils.showToast(adapter.activity, adapter.activity.getString(R.string.add_err));

        super.onErrorResponse(error);
    }
}
