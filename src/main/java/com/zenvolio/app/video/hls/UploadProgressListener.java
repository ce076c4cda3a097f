/*
 * Turns byte progress from the upload thread into two things: a room percentage that only goes up,
 * shown in the list, and a per-second byte count that UploadSpeedHandler reads and resets. It
 * shares its counters with the activity (lastSpeedSampleIndex, lastSpeedTime, lastUploadedBytes,
 * uploadCount, totalCount) and uses the static speedSampleIndex as its high-water mark.
 */
package com.zenvolio.app.video.hls;

import android.widget.TextView;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.video.hls.upload.UploadCallback;
import com.zenvolio.app.video.hls.upload.UploadQueuedThread;

public class UploadProgressListener extends UploadCallback {

    final HLSUploadActivity activity;

    public UploadProgressListener(HLSUploadActivity activity, UploadQueuedThread thread) {
        super(thread);
        this.activity = activity;
    }

    @Override
    public void reportProgress(long uploaded, long total, int index) {
        LogHelper.log("HLSUploadActivity", "upload ts onProgress current " + uploaded + " total " + total);
        if (total > 0) {
            int progressEndOfFile = activity.uploadService.getUploadThread().getFirstTask().getProgressEndOfFile();
            if (progressEndOfFile != 0) {
                // The current file's span is its end value minus 4, clamped at 0, up to its end
                // value.
                int startOfFile = progressEndOfFile - 4;
                if (startOfFile < 0) {
                    startOfFile = 0;
                }
                // The room total is read from the oldest task once and then cached until it is
                // reset to 0.
                if (activity.lastSpeedSampleIndex == 0) {
                    activity.lastSpeedSampleIndex = HLSUploadTaskDbUtils.findOldestByRoomNo(activity.uploadService.getUploadThread().getRoomNo()).getProgressEndOfFile();
                }
                // 按当前文件的上传比例插值，再换算为整个房间的百分比
                int progress = (int) (((progressEndOfFile - startOfFile) * ((float) uploaded / total) + startOfFile) / activity.lastSpeedSampleIndex * 100.0F);
                // The percentage is interpolated within that span, then divided by the total. For
                // example, end 12, start 8, half uploaded and total 20 give (4 × 0.5 + 8) / 20 ×
                // 100 = 50. Because speedSampleIndex is a high-water mark, a lower value never
                // moves the displayed progress back.
                if (HLSUploadActivity.speedSampleIndex < progress) {
                    HLSUploadActivity.speedSampleIndex = progress;
                    UploadItem roomItem = activity.findRoomItem(activity.uploadService.getUploadThread().getRoomNo());
                    if (roomItem != null) {
                        roomItem.setProgress(progress);
                    }
                    TextView progressTxt = activity.findProgressView(activity.uploadService.getUploadThread().getRoomNo());
                    if (progressTxt != null) {
                        progressTxt.setText(HLSUploadActivity.speedSampleIndex + "%");
                    }
                }
                activity.uploadCount = index;
                // Callbacks for the same file add only the bytes since the last call. A higher
                // index marks a new file, so its full uploaded count is added. A lower index adds
                // nothing.
                if (index == activity.totalCount) {
                    activity.lastSpeedTime += uploaded - activity.lastUploadedBytes;
                    LogHelper.log("nihao", "index == mLastUpdateSpeedTsIndex=" + index + " mUpdateUploadContentLength=" + activity.lastSpeedTime);
                } else if (index > activity.totalCount) {
                    activity.totalCount = activity.uploadCount;
                    activity.lastSpeedTime += uploaded;
                    LogHelper.log("nihao", "index > mLastUpdateSpeedTsIndex, index=" + index + " mLastUpdateSpeedTsIndex= " + activity.totalCount + " mUpdateUploadContentLength=" + activity.lastSpeedTime);
                }

                activity.lastUploadedBytes = uploaded;
            }
        }
    }

    @Override
    public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
        LogHelper.log("HLSUploadActivity", "upload ts failed");
        // Clearing this makes the next callback for the same index count its bytes from zero.
        activity.lastUploadedBytes = 0;
    }

    @Override
    public void onRoomUploaded(String path, String url, String roomNo, int index) {
        LogHelper.log("HLSUploadActivity", "upload ts onReallySuccess, roomNo=" + roomNo + ", index=" + index + ", path=" + path + ", url=" + url);
    }
}
