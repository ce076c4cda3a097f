package com.zenvolio.app.video.hls;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.upload.UploadCallback;
import com.zenvolio.app.video.hls.upload.UploadQueuedThread;

/**
 * Upload events of one TS segment of the live recording: the bytes sent are added up for the
 * recorder's speed display (RecorderHandler turns them into KB/s every 3 seconds).
 */
class TsUploadCallback extends UploadCallback {
    final HLSRecorderActivity activity;
    final int index;
    final String path;
    final int frameCount;

    TsUploadCallback(HLSRecorderActivity activity, UploadQueuedThread thread, int index, String path, int frameCount) {
        super(thread);
        this.activity = activity;
        this.index = index;
        this.path = path;
        this.frameCount = frameCount;
    }

    @Override
    public void reportProgress(long uploaded, long total, int index) {
        activity.bitrate = index;
        // For the same segment only the bytes since the last report count; a new segment counts
        // from its start.
        if (index == activity.sampleCount) {
            activity.segmentStartTime += uploaded - activity.sendBytes;
        } else if (index > activity.sampleCount) {
            activity.sampleCount = activity.bitrate;
            activity.segmentStartTime += uploaded;
        }
        activity.sendBytes = (int) uploaded;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        LogHelper.log("HLSRecorderActivity", "upload ts failed " + path);
        // the retry starts from the first byte
        activity.sendBytes = 0;
    }

    @Override
    public void onRoomUploaded(String path, String url, String roomNo, int index) {
        LogHelper.log("HLSRecorderActivity", "upload ts success, roomNo=" + roomNo + ", index=" + index + ", url=" + url);
    }
}
