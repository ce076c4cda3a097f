/*
 * Click handler for a dialog entry. It opens FeedPublishActivity for the fragment's video, passing
 * the video URL, cover, play times and a from_video_pager source tag. It dismisses the dialog
 * after starting the activity.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class VideoPublishClickListener implements View.OnClickListener {

    final VideoFragment2 videoFragment;
    final ListDialogBuilder shareDialog;

    VideoPublishClickListener(VideoFragment2 videoFragment, ListDialogBuilder shareDialog) {
        this.videoFragment = videoFragment;
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(videoFragment.getActivity(),FeedPublishActivity.class);
        intent.putExtra("url",videoFragment.videoUrl);
        intent.putExtra("iamgeUrl",videoFragment.video.getCover());
        intent.putExtra("时长",videoFragment.video.getPlayTimes());
        intent.putExtra("from","from_video_pager");
        videoFragment.startActivity(intent);
        shareDialog.dismiss();
    }
}
