/*
 * Fills the video player screen from the detail response. The untyped onResponse casts and
 * delegates, and the response is stored on the activity. When the response carries an online
 * video, three fragments are built and added for playback, the comment list and the comment
 * editor. The video is then bound and the result set.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.fragment.VideoCommentEditFragment;
import com.zenvolio.app.fragment.VideoCommentListFragment;
import com.zenvolio.app.fragment.VideoFragment;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.livevideo.VideoDetailResponse;
import com.zenvolio.app880.R;

class VideoDetailResponseListener extends MyResponseListener {

    final VideoPlayActivity activity;

    VideoDetailResponseListener(VideoPlayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleVideoDetail(VideoDetailResponse response) {
        super.onResponse(response);
        // The response is kept even without a video; the follow listener later writes its follow
        // flag into this object.
        activity.detailResponse = response;
        activity.video = response.getOnline_video();
        // A missing video only shows the server error toast; no fragments are added and no result
        // is set.
        if (activity.video == null) {
            Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        } else {
            activity.playFragment = VideoFragment.newInstance(activity.video, true);
            activity.addFragment(activity.playFragment, R.id.video_play_fl, "video_play");
            // Both comment fragments use the activity's room number; the list also takes the
            // video's rid.
            activity.commentFragment = VideoCommentListFragment.newInstance(activity.roomNumber, activity.video.getRid());
            activity.addFragment(activity.commentFragment, R.id.video_comment_layout, "video_comment");
            activity.commentEditFragment = VideoCommentEditFragment.newInstance(activity.roomNumber, activity.video.getNickname() + "的视频直播");
            activity.addFragment(activity.commentEditFragment, R.id.comment_edit, "comment_edit");

            // bindVideo runs after all three fragments are added, and RESULT_OK is set only on
            // this path.
            activity.bindVideo();
            activity.setResult(Activity.RESULT_OK);
        }

    }

    @Override
    public void onResponse(Object response) {
        handleVideoDetail((VideoDetailResponse) response);
    }
}
