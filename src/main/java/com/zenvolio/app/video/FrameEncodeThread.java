/*
 * Background worker that turns queued segment files into numbered outputs and then builds the
 * saved video. It takes paths from segmentPathQueue and transcodes each one while capture runs, a
 * clip is pending or paths remain, and it returns at once when stopRequested is set. After the
 * loop it concatenates the segments, muxes in the audio under a timestamped name, releases the
 * wake lock, dismisses the recording dialog and reports success or failure on the UI thread.
 */
package com.zenvolio.app.video;

import android.os.Process;

import java.io.File;
import java.text.SimpleDateFormat;

import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.LogHelper;

class FrameEncodeThread extends Thread {
    final VideoRecorderActivity activity;

    FrameEncodeThread(VideoRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        do {
            try {
                String framePath = activity.segmentPathQueue.take();

                // The index comes from the list size before adding, so the first segment gets 1,
                // the second 2 and so on, matching the list order used for concat.
                String mp4Path = activity.h264Path(activity.segmentPaths.size() + 1);
                activity.segmentPaths.add(mp4Path);
                activity.transcodeToMp4(framePath, mp4Path);
            } catch (InterruptedException e) {
                e.printStackTrace();
                LogHelper.log("VideoRecorderActivity", "mFrameFilePathsQueue take() InterruptedException");
                activity.writeFailed = true;
                break;
            }
            // Returning here skips concat, mux, the wake-lock release and any result callback.
            if (activity.stopRequested) {
                return;
            }
        } while (activity.isCapturing || activity.hasPendingClip
                || activity.segmentPathQueue.size() != 0);

        if (!activity.writeFailed && !activity.stopRequested) {
            // concat
            String[] fileList = new String[activity.segmentPaths.size()];
            fileList = activity.segmentPaths.toArray(fileList);

            // Average rate is frames queued divided by recorded seconds, e.g. 750 frames over
            // 30000 ms gives 25.0, and this rate is passed to the concat step.
            double frameRate = activity.queuedFrameCount / (activity.recordTime / 1000.0d);
            LogHelper.log("VideoRecorderActivity", "mRecordMilliseconds " + activity.recordTime);
            LogHelper.log("VideoRecorderActivity", "frame rate " + frameRate);
            activity.concatSegments(fileList, frameRate, VideoRecorderActivity.CONCAT_VIDEO_PATH);
        }
        // The flags are read again, so a failure flagged during the concat step skips the mux.
        if (!activity.writeFailed && !activity.stopRequested) {
            // mix
            File videoFile = new File(StoragePaths.savedVideoPath);
            // mkdirs ensures the save folder exists; the name is savedVideoPath plus month, day,
            // hour, minute and second, followed by .mp4.
            videoFile.mkdirs();
            String timeStr = new SimpleDateFormat("MMddHHmmss").format(System.currentTimeMillis());
            activity.outputVideoPath = StoragePaths.savedVideoPath + timeStr
                    + ".mp4";
            activity.muxAudioAndVideo(VideoRecorderActivity.AUDIO_FILE_PATH,
                    VideoRecorderActivity.CONCAT_VIDEO_PATH,
                    activity.outputVideoPath);
        }

        if (!activity.stopRequested) {
            if (activity.wakeLock != null) {
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
            }
            if (activity.recordingDialog != null)
                activity.recordingDialog.dismiss();
            if (!activity.writeFailed) {
                // When the activity is stopped, nothing is posted to the UI and only
                // returnToPreview is set.
                if (activity.isStopped) {
                    activity.returnToPreview = true;
                } else {
                    activity.runOnUiThread(new RecordFinishRunnable(this));
                }
            } else {
                activity.runOnUiThread(new RecordFailedRunnable(this));
            }
        }
    }
}
