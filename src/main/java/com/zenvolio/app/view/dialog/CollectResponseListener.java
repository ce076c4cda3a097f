/*
 * Handles a CollectAddResponse for CardShareDialog. The base listener processes the response
 * first. A success then broadcasts a profile update and shows a fixed toast, while a failure only
 * logs the server message and error code under the tag "mm".
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.garvarel.api.response.CollectAddResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.LogHelper;

class CollectResponseListener extends MyResponseListener {
    final CardShareDialog dialog;

    CollectResponseListener(CardShareDialog cardShareDialog, Context context)
    {
        super(context);
        dialog = cardShareDialog;
    }

    public void handleResponse(CollectAddResponse response)
    {
        super.onResponse(response);
        if (response.isSuccess())
        {
            FeedUpdateBroadcasts.sendProfileUpdate();
            CommonUtils.showToast(dialog.activity, "\u5DF2\u4FDD\u5B58\u5230\u6211\u7684\u6536\u85CF");
            return;
        } else
        {
            LogHelper.log("mm", (new StringBuilder()).append("msg = ").append(response.getMsg()).append(" code = ").append(response.getErrorCode()).toString());
            return;
        }
    }

    public void onResponse(Object obj)
    {
        // The cast assumes the request was made for a CollectAddResponse; any other type throws
        // ClassCastException.
        handleResponse((CollectAddResponse)obj);
    }
}
