/*
 * Callback for one ffmpeg command run by the recorder: onStart records the start time and logs the
 * command, and onFinish logs the elapsed milliseconds and deletes the two temporary files it was
 * given. onFailure sets the activity's writeFailed flag, which the recording threads read to skip
 * later steps, while onSuccess and onProgress do nothing.
 */
package com.zenvolio.app.video;

import java.io.File;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.ExecuteCallback;

class AacMp4ToMp4Callback extends ExecuteCallback {
    final VideoRecorderActivity activity;
    final String cmd;
    final String tempPath1;
    final String tempPath2;
    /**
     * Written in onStart and read in onFinish to log the run time in milliseconds.
     */
    long startTime;

    AacMp4ToMp4Callback(VideoRecorderActivity activity, String cmd,
                        String tempPath1, String tempPath2) {
        this.activity = activity;
        this.cmd = cmd;
        this.tempPath1 = tempPath1;
        this.tempPath2 = tempPath2;
    }

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
        LogHelper.log("VideoRecorderActivity", "aacMP4ToMP4 start, cmd " + cmd);
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFinish() {
        LogHelper.log("VideoRecorderActivity",
                "aacMP4ToMP4 finish + time " + (System.currentTimeMillis() - startTime));
        // Cleanup sits in onFinish rather than onSuccess, so deleting the temp files does not
        // depend on success being reported; exists() skips a path that is already gone.
        File f = new File(tempPath1);
        if (f.exists())
            f.delete();
        f = new File(tempPath2);
        if (f.exists())
            f.delete();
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
