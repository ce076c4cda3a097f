/*
 * Success callback for deleting one comment in OutDoorCommentActivity; the Comment instance to
 * drop is captured at construction. On success it decrements the count, removes that instance from
 * the shared list and refreshes the adapter. Otherwise it only logs the error code and
 * sub-message.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.response.ComponentCommentDelResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

class CommentDeleteListener extends MyResponseListener {
    final OutDoorCommentActivity activity;
    final Comment comment;

    CommentDeleteListener(OutDoorCommentActivity outDoorCommentActivity, Context context, Comment comment) {
        super(context);
        this.activity = outDoorCommentActivity;
        this.comment = comment;
    }

    public void handleResponse(ComponentCommentDelResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.commentCount--;
            // remove(Object) matches by Comment equality against the instance given to the
            // constructor.
            activity.comments.remove(comment);
            activity.adapter.notifyDataSetChanged();
            CommonUtils.showToast(activity, "已删除");
            return;
        }
        LogHelper.log("mm", "msg = " + response.getErrorCode() + " msg = " + response.getSubMsg());
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ComponentCommentDelResponse) o);
    }
}
