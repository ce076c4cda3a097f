/*
 * Callback for one ffmpeg run in the recorder that encodes raw YUV to H.264. onStart records the
 * start time, and onFinish logs the elapsed milliseconds and deletes the file at outputFile. A
 * failure only sets the recorder's writeError flag. There is no onSuccess override, so a success
 * gets the base ExecuteCallback handling.
 */
package com.zenvolio.app.video.hls;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.ExecuteCallback;

import java.io.File;

class YuvToH264Callback extends ExecuteCallback {
    final HLSRecorderActivity recorder;

    final String command;

    final String outputFile;

    long startTime;

    YuvToH264Callback(HLSRecorderActivity recorder, String command, String outputFile) {
        this.recorder = recorder;
        this.command = command;
        this.outputFile = outputFile;
    }

    @Override
    public void onStart() {
        this.startTime = System.currentTimeMillis();
        LogHelper.log("HLSRecorderActivity", "yuvToH264 start, cmd " + command);
    }

    @Override
    public void onFinish() {
        long consumeTime = System.currentTimeMillis() - startTime;
        LogHelper.log("HLSRecorderActivity", "\nyuvToH264 finish + time " + consumeTime + "\n\n");
        File file = new File(outputFile);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onFailure(String message) {
        LogHelper.log("HLSRecorderActivity", "yuvToH264 failed" + message);
        this.recorder.writeError = true;
    }
}
