/*
 * Error callback for loading comments: besides the inherited handling, it shows the activity's
 * empty view when imgPath is empty, sets the footer back to Idle after 500 ms and ends the
 * pull-to-refresh.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class CommentLoadErrorListener extends MyResponseErrorListener {
    final OutDoorCommentActivity activity;

    CommentLoadErrorListener(OutDoorCommentActivity outDoorCommentActivity, Context context) {
        super(context);
        this.activity = outDoorCommentActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError anError) {
        super.onErrorResponse(anError);
        if (TextUtils.isEmpty(activity.imgPath)) {
            activity.showEmptyView();
        }
        activity.footer.setStateDelayed(ViewState.Idle, 500L);
        activity.commentList.onRefreshComplete();
    }
}
