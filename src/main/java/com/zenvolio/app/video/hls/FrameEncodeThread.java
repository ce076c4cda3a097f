package com.zenvolio.app.video.hls;

import android.os.Process;

import com.zenvolio.app.util.LogHelper;

import java.util.concurrent.TimeUnit;

/**
 * Turns each closed part of the recording into a TS segment: the part's raw frames are encoded to
 * H.264, then muxed with the audio part cut at the same moment; the segment callback records and
 * uploads the result. It runs until recording has stopped and every part is handled, then lets
 * the upload finish the room.
 */
class FrameEncodeThread extends Thread {
    private static final String TAG = "HLSRecorderActivity";

    final HLSRecorderActivity activity;

    FrameEncodeThread(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        int segmentNo = 0;
        while (!activity.stopping) {
            FramePart part;
            try {
                part = activity.framePartsQueue.poll(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                activity.writeError = true;
                break;
            }
            if (part == null) {
                // The video writer (hasAudio) offers the last part before it ends.
                if (!activity.recording && !activity.hasAudio && activity.framePartsQueue.isEmpty()) {
                    break;
                }
                continue;
            }
            segmentNo++;
            String h264Path = HLSRecorderActivity.getH264PathStatic(activity, segmentNo);
            // encodes part.path to h264Path and deletes part.path
            HLSRecorderActivity.uploadCoverStatic(activity, part.path, h264Path);
            String audioPath = takeAudioPath();
            if (activity.stopping) {
                break;
            }
            if (audioPath == null) {
                LogHelper.log(TAG, "no audio part for " + part.path);
                continue;
            }
            // Frames per second of this part; its duration is in milliseconds.
            double frameRate = part.duration > 0 ? part.frameCount * 1000.0 / part.duration : 15;
            activity.convertTsSegment(h264Path, audioPath, frameRate, part.duration, part.frameCounter,
                    HLSRecorderActivity.getSegmentPath(activity.roomNo, segmentNo));
        }
        if (!activity.stopping) {
            LogHelper.log(TAG, "all parts encoded, " + segmentNo + " segments");
            if (!activity.offline && activity.uploadService != null) {
                // The upload thread ends the room once the queued segments are uploaded.
                activity.uploadService.getUploadThread().setStopping(true);
            } else {
                activity.runOnUiThread(new FinishRecorderRunnable(activity));
            }
        }
    }

    /**
     * The audio part cut with the video part; null when the audio writer has ended without one.
     */
    private String takeAudioPath() {
        while (!activity.stopping) {
            String path;
            try {
                path = activity.audioFilePathsQueue.poll(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return null;
            }
            if (path != null) {
                return path;
            }
            // The audio writer (hasVideo) offers its last part before it ends.
            if (!activity.recording && !activity.hasVideo && activity.audioFilePathsQueue.isEmpty()) {
                return null;
            }
        }
        return null;
    }
}
