package com.zenvolio.app.video.hls;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.ExecuteCallback;

import java.io.File;

/**
 * FFmpeg callback that muxes AAC and H.264 into a TS segment, then records it and queues its
 * upload.
 */
class AacToTsCallback extends ExecuteCallback {
    final HLSRecorderActivity recorder;

    final String command;

    final String segmentPath;

    final int duration;

    final int sequence;

    final String aacFile;

    final String h264File;

    long startTime;

    AacToTsCallback(HLSRecorderActivity hLSRecorderActivity, String str, String str2, int i, int i2, String str3, String str4) {
        this.recorder = hLSRecorderActivity;
        this.command = str;
        this.segmentPath = str2;
        this.duration = i;
        this.sequence = i2;
        this.aacFile = str3;
        this.h264File = str4;
    }

    @Override
    public void onStart() {
        this.startTime = System.currentTimeMillis();
        LogHelper.log("HLSRecorderActivity", "aacH264ToTs start, cmd " + this.command);
    }

    /**
     * Both inputs are removed whether muxing worked or not.
     */
    @Override
    public void onFinish() {
        long consumeTime = System.currentTimeMillis() - this.startTime;
        LogHelper.log("HLSRecorderActivity", "\naacH264ToTs finish + time " + consumeTime + "\n\n");
        File file = new File(aacFile);
        if (file.exists()) {
            file.delete();
        }
        file = new File(h264File);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onFailure(String str) {
        LogHelper.log("HLSRecorderActivity", "aacH264ToTs failed" + str);
        this.recorder.writeError = true;
    }

    /**
     * The segment is added before uploading, so size minus 1 is its index, for example 0 for the
     * first segment.
     */
    @Override
    public void onSuccess(String str) {
        this.recorder.audioPartsList.add(new TsSegment(segmentPath, this.duration));
        this.recorder.uploadTsSegment(this.recorder.roomNo, this.segmentPath, this.duration, sequence, this.recorder.audioPartsList.size() - 1);
    }
}
