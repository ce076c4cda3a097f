/*
 * Receives the ffmpeg binary load result and stores it in the owning task's success field. On
 * success it first calls the parent handler, then logs the load time measured from the start time
 * the task captured.
 */
package com.zenvolio.app.video;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.LoadBinaryResponseHandler;

class FfmpegLoadCallback extends LoadBinaryResponseHandler {
    final FfmpegLoadTask owner;
    final long startTime;

    FfmpegLoadCallback(FfmpegLoadTask owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        LogHelper.log("VideoRecorderActivity", "load ffmpeg binary success time " +
                (System.currentTimeMillis() - startTime));

        owner.success = true;
    }

    @Override
    public void onFailure() {
        owner.success = false;
    }
}
