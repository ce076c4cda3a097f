/*
 * Callback for one ffmpeg run that muxes an AAC file and an H.264 file into a TS segment for the
 * recorder. onStart stamps the time so that onFinish can log the elapsed milliseconds and delete
 * both intermediate input files. On success the segment is appended to the recorder's
 * audioPartsList and passed to uploadTsSegment with its list index. On failure only the recorder's
 * writeError flag is set, so the segment is neither listed nor uploaded.
 */
package com.zenvolio.app.video.hls;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.ExecuteCallback;

import java.io.File;

class AacToTsCallback extends ExecuteCallback {
    final HLSRecorderActivity recorder;

    final String command;

    final String segmentPath;

    final int duration;

    final int sequence;

    final String aacFile;

    final String h264File;

    /**
     * Set in onStart and subtracted in onFinish; it stays 0 if onStart never ran.
     */
    long startTime;

    AacToTsCallback(HLSRecorderActivity recorder, String command, String segmentPath, int duration, int sequence, String aacFile, String h264File) {
        this.recorder = recorder;
        this.command = command;
        this.segmentPath = segmentPath;
        this.duration = duration;
        this.sequence = sequence;
        this.aacFile = aacFile;
        this.h264File = h264File;
    }

    @Override
    public void onStart() {
        this.startTime = System.currentTimeMillis();
        LogHelper.log("HLSRecorderActivity", "aacH264ToTs start, cmd " + this.command);
    }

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
    public void onFailure(String message) {
        LogHelper.log("HLSRecorderActivity", "aacH264ToTs failed" + message);
        this.recorder.writeError = true;
    }

    @Override
    public void onSuccess(String message) {
        this.recorder.audioPartsList.add(new TsSegment(segmentPath, this.duration));
        // The index passed is size() - 1 taken after the add, which is the position of the segment
        // just appended: with two earlier segments it is 2.
        this.recorder.uploadTsSegment(this.recorder.roomNo, this.segmentPath, this.duration, sequence, this.recorder.audioPartsList.size() - 1);
    }
}
