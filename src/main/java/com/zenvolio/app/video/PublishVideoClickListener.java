/*
 * Menu action that opens FeedPublishActivity for the current video, passing its url, thumbnail
 * url, duration and a source tag. It then closes the menu dialog and hides the system bars again.
 */
package com.zenvolio.app.video;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class PublishVideoClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final ListDialogBuilder dialog;

    PublishVideoClickListener(VideoPlayerActivity activity, ListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FeedPublishActivity.class);
        intent.putExtra("url", activity.url);
        intent.putExtra("iamgeUrl", activity.thumbUrl);
        // The extra keys must stay exactly as written, including iamgeUrl and 时长. The duration is
        // the VideoView's, in milliseconds.
        intent.putExtra("时长", activity.videoView.getDuration());
        intent.putExtra("from", "from_video_pager");
        activity.startActivity(intent);

        dialog.dismiss();
        activity.hideStatusBarAndNavigationBar();
    }
}
