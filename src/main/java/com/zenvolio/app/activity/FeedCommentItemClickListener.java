/*
 * Opens the source of a comment when its title is tapped, using the Comment stored in the view's
 * tag. A video keyPoint opens video playback and a note keyPoint opens an outdoor detail page.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;

class FeedCommentItemClickListener implements View.OnClickListener {

    final FeedCommentListActivity activity;

    FeedCommentItemClickListener(FeedCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views without a Comment tag are ignored.
        if (v.getTag() == null || !(v.getTag() instanceof Comment)) {
            return;
        }
        Comment comment = (Comment) v.getTag();
        String keyPoint = comment.getKeyPoint();
        if (!TextUtils.isEmpty(keyPoint)) {
            String[] split = keyPoint.split("_");
            if (split != null && split.length > 1) {
                String type = split[0];
                String content = split[1];
                // Only the video and note types act; article, subject and any other type do
                // nothing.
                if (type.equals("video")) {
                    Intent intent = new Intent(activity, VideoPlayActivity.class);
                    // The room number is the keyPoint with every "video_" removed, so video_88
                    // gives 88.
                    intent.putExtra("room_number", keyPoint.replace("video_", ""));
                    activity.startActivity(intent);
                } else if (type.equals("note")) {
                    OutdoorDetailActivity.startOutdoorDetail(activity, 1, content, comment.getExt(), 0);
                }
            }
        }
    }
}
