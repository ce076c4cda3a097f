/*
 * Download callback for the player. It shows byte progress in the progress bar and the percent
 * label, and on a 200 or 206 response renames the temp file to its target, fades out the progress
 * views and loads the file into the video view. A failure clears the downloading flag and shows a
 * dialog whose single button closes the player.
 */
package com.zenvolio.app.video;

import android.animation.ObjectAnimator;
import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class VideoDownloadCallback extends RequestCallBack<File> {
    final VideoPlayerActivity activity;
    final String tempPath;
    final String targetPath;

    VideoDownloadCallback(VideoPlayerActivity activity, String tempPath,
                          String targetPath) {
        this.activity = activity;
        this.tempPath = tempPath;
        this.targetPath = targetPath;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

        activity.progressBar.setProgress((int) ((float) current / total * 100));

        if (total == 0)
            return;
        // The multiplication happens before the division in long arithmetic, so 512 of 2048 bytes
        // gives 25; the total check above keeps this division from running on zero.
        int percent = (int) ((100 * current) / total);
        activity.progressBar.setProgress(percent);
        activity.progressText.setText(percent + "%");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.downloading = false;

        TextButtonsDialog alert = new TextButtonsDialog().show(activity);

        alert.setTitleText("视频下载失败");

        // DialogFinishClickListener both dismisses this alert and finishes the player.
        alert.addTextButton("确定", new DialogFinishClickListener(this, alert));
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        activity.downloading = false;

        // Any other status returns with downloading already cleared, the temp file not renamed and
        // the progress views still showing.
        if (response.statusCode != 200 && response.statusCode != 206) {
            return;
        }

        new File(tempPath).renameTo(new File(targetPath));

        // The three 400 ms fades start together, and each listener sets its view to GONE when its
        // fade ends.
        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.progressPanel,
                "alpha", 1.0f, 0.0f);
        anim.setDuration(400);
        anim.addListener(new HideProgressAnimListener(this));
        anim.start();

        anim = ObjectAnimator.ofFloat(activity.tipsText, "alpha", 1.0f, 0.0f);
        anim.setDuration(400);
        anim.addListener(new HideCoverAnimListener(this));
        anim.start();

        anim = ObjectAnimator.ofFloat(activity.progressText, "alpha", 1.0f,
                0.0f);
        anim.setDuration(400);
        anim.addListener(new HidePercentAnimListener(this));
        anim.start();

        activity.videoView.setVisibility(View.VISIBLE);
        activity.touchPanel.setVisibility(View.VISIBLE);
        activity.downloadingBg.setVisibility(View.GONE);

        // playPath takes the renamed target, not the temp path.
        activity.playPath = targetPath;
        activity.videoView.setVideoPath(targetPath);

        // If a timer was set, it is cancelled once the downloaded file has been handed to the
        // video view.
        if (activity.timer != null)
            activity.timer.cancel();
    }
}
