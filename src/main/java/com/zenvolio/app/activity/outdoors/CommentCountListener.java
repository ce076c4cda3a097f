/*
 * Applies a fetched comment count to the detail activity and redraws the number when the reply
 * succeeds.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.garvarel.api.response.ComponentCommentCountBykeyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class CommentCountListener extends MyResponseListener {
    final OutdoorDetailActivity activity;

    CommentCountListener(OutdoorDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        onCountLoaded((ComponentCommentCountBykeyResponse) response);
    }

    public void onCountLoaded(ComponentCommentCountBykeyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The server number replaces commentCount outright, discarding local increments from
            // CommentAddListener. It passes through nullToDefault before intValue, so a null data
            // field is not unboxed directly.
            activity.commentCount = CommonUtils.nullToDefault(response.getData()).intValue();
            activity.updateCommentNum();
        }
    }
}
