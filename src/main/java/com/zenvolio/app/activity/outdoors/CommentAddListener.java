/*
 * Handles the reply to a comment submission on the outdoor detail screen. On success it broadcasts
 * a profile update, increments the activity's local comment counter and redraws it, then resets
 * the input: it shows a toast, restores the emoji button icon, hides the emoji panel and keyboard,
 * and empties the text.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;
import android.view.View;

import com.garvarel.api.response.ComponentCommentAddResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

class CommentAddListener extends MyResponseListener {
    final OutdoorDetailActivity activity;

    CommentAddListener(OutdoorDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The untyped reply is cast straight to ComponentCommentAddResponse, so the request must
        // be registered with that response type or a ClassCastException follows.
        onCommentAdded((ComponentCommentAddResponse) response);
    }

    public void onCommentAdded(ComponentCommentAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            FeedUpdateBroadcasts.sendProfileUpdate();
            // The count is raised locally rather than refetched, and the next CommentCountListener
            // reply overwrites it with the server figure.
            activity.commentCount = activity.commentCount + 1;
            activity.updateCommentNum();
            CommonUtils.showToast(activity, "已发送");
            activity.emotionButton.setImageResource(R.drawable.icon_html_emotion_selector);
            activity.emojiPanel.setVisibility(View.GONE);
            CommonUtils.hideSoftInput(activity);
            activity.commentEditText.setText("");
        }
    }
}
