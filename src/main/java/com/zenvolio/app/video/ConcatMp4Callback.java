/*
 * Callback for the ffmpeg concat command: it logs the command and its elapsed time, and sets
 * writeFailed on failure so the encode thread skips the mux and shows the error.
 */
package com.zenvolio.app.video;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.ExecuteCallback;

class ConcatMp4Callback extends ExecuteCallback {
    final VideoRecorderActivity activity;
    final String cmd;
    long startTime;

    ConcatMp4Callback(VideoRecorderActivity activity, String cmd) {
        this.activity = activity;
        this.cmd = cmd;
    }

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
        LogHelper.log("VideoRecorderActivity", "concatH264ToMP4 start, cmd " + cmd);
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFinish() {
        LogHelper.log("VideoRecorderActivity",
                "concatH264ToMP4 finish + time " + (System.currentTimeMillis() - startTime));
        // Segment files are deleted in onFinish; onSuccess does nothing, so this cleanup does not
        // depend on success being reported.
        activity.deleteSegments();
    }

    @Override
    public void onFailure(String message) {
        activity.writeFailed = true;
        LogHelper.log("VideoRecorderActivity", message);
    }

    @Override
    public void onProgress(String message) {
    }
}
