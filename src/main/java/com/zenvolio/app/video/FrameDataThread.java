/*
 * Background consumer that takes encoded frame buffers from the activity's frameQueue and passes
 * each to handleEncodedFrame until a stop is requested, a write fails, or capture has ended with
 * the queue empty. It then closes the output stream and, if the current segment's frame file is
 * non-empty, offers its path to segmentPathQueue. hasPendingClip stays true while it runs, which
 * keeps FrameEncodeThread's loop going.
 */
package com.zenvolio.app.video;

import android.os.Process;

import java.io.File;

import com.zenvolio.app.util.LogHelper;

class FrameDataThread extends Thread {
    final VideoRecorderActivity activity;

    FrameDataThread(VideoRecorderActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        activity.hasPendingClip = true;

        // As a do-while, the loop always makes one blocking take() before it checks any exit
        // condition.
        do {
            try {
                byte[] data = activity.frameQueue.take();
                if (data.length != 0) {
                    activity.handleEncodedFrame(data);
                } else {
                    LogHelper.log("VideoRecorderActivity", "mFrameDataQueue take() data.length == 0");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt counts as a write failure, so the encode thread later skips concat
                // and mux and shows the error.
                activity.writeFailed = true;
                LogHelper.log("VideoRecorderActivity", "mFrameDataQueue take() InterruptedException");
                break;
            }
        } while (!activity.stopRequested
                && !activity.writeFailed
                && (activity.isCapturing || activity.frameQueue
                .size() != 0));

        activity.closeOutputStream();

        String path = activity.framePath(activity.segmentIndex);
        File file = new File(path);
        if (file.exists()) {
            // A zero-length file is logged and not queued, so the encoder is not given an empty
            // segment from this path.
            if (file.length() > 0)
                activity.segmentPathQueue.offer(path);
            else
                LogHelper.log("VideoRecorderActivity", "last preview frame file length == 0 " + path);
        }

        activity.hasPendingClip = false;

        // Only the thread for segment 1 creates and starts FrameEncodeThread; for later segments
        // this thread just queues the path.
        if (activity.segmentIndex == 1) {
            activity.encodeThread = new FrameEncodeThread(activity);
            activity.encodeThread.start();
        }
    }
}
