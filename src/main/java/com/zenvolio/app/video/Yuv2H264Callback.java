/*
 * Callback for one ffmpeg command from the recorder. It logs the command and its elapsed time,
 * sets writeFailed on failure and deletes the file passed as outputPath in onFinish.
 */
package com.zenvolio.app.video;

import java.io.File;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.ExecuteCallback;

class Yuv2H264Callback extends ExecuteCallback {
    final VideoRecorderActivity activity;
    final String cmd;
    final String outputPath;
    long startTime;

    Yuv2H264Callback(VideoRecorderActivity activity, String cmd,
                     String outputPath) {
        this.activity = activity;
        this.cmd = cmd;
        this.outputPath = outputPath;
    }

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
        LogHelper.log("VideoRecorderActivity", "yuvToH264 start, cmd " + cmd);
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFinish() {
        LogHelper.log("VideoRecorderActivity",
                "yuvToH264 finish + time " + (System.currentTimeMillis() - startTime));
        // Deletion sits in onFinish rather than onSuccess, so removing the file at outputPath does
        // not depend on success being reported; exists() skips a missing file.
        File f = new File(outputPath);
        if (f.exists())
            f.delete();
    }

    @Override
    public void onFailure(String message) {
        LogHelper.log("VideoRecorderActivity", message);
        // writeFailed ends FrameDataThread's loop and makes FrameEncodeThread skip concat and mux
        // and show the record error.
        activity.writeFailed = true;
    }

    @Override
    public void onProgress(String message) {
    }
}
