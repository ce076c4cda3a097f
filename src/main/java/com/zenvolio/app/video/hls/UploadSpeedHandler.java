/*
 * One-second tick on the upload screen that converts the bytes counted by UploadProgressListener
 * into KB/s and resets the counter.
 */
package com.zenvolio.app.video.hls;

import android.os.Handler;
import android.os.Message;

import com.zenvolio.app.util.LogHelper;

class UploadSpeedHandler extends Handler {

    final HLSUploadActivity activity;

    UploadSpeedHandler(HLSUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Re-posts itself first, so the tick continues until message 1 is removed. For
                // example, lastSpeedTime 51200 shows as 50.
                sendEmptyMessageDelayed(1, 1000);
                int uploadSpeed = 0;
                if (activity.lastSpeedTime != 0) {
                    LogHelper.log("nihao", "mUpdateUploadContentLength=" + activity.lastSpeedTime);
                    uploadSpeed = (int) ((((double) activity.lastSpeedTime) / 1.0d) / 1024.0d);
                }
                activity.showUploadSpeed(uploadSpeed);
                activity.lastSpeedTime = 0;
                LogHelper.log("nihao", "mUpdateUploadContentLength=0");
                // Aligning totalCount with uploadCount means the next progress callback for the
                // same file counts only new bytes.
                activity.totalCount = activity.uploadCount;
            default:
        }
    }
}
