/*
 * Deletes one video when its dialog entry is clicked. It builds a VideoDeleteParam from the
 * current user's interest id for activity.bindIid, the video's rid and its room number, and sends
 * it through the activity with a VideoDeleteResponseListener that removes the video locally on
 * success. The dialog is dismissed right after sending, without waiting for the reply.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.Video;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.livevideo.VideoDeleteParam;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class VideoDeleteClickListener implements View.OnClickListener{

    final LiveListActivity activity;
    final Video video;
    final ListDialogBuilder dialog;

    VideoDeleteClickListener(LiveListActivity activity, Video video, ListDialogBuilder dialog) {
        this.activity = activity;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        VideoDeleteParam videoDeleteParam = new VideoDeleteParam();
        // getCurrentUserRole, its interest and the iid are dereferenced in one chain, so each must
        // be non-null for the request to be built.
        videoDeleteParam.setIid(AppApplication.getCurrentUserRole(activity.bindIid).getInterest().getIid().toString());
        videoDeleteParam.setRid(String.valueOf(video.getRid()));
        videoDeleteParam.setRoomNo(video.getRoomNo());
        // The response listener is given this click listener so it can reach both the activity and
        // the video to remove.
        ApiRequest apiRequest = new ApiRequest(videoDeleteParam,
                new VideoDeleteResponseListener(this, activity),
                new MyResponseErrorListener(activity));

        activity.executeRequest(apiRequest);
        dialog.dismiss();
    }
}
