package com.zenvolio.app.video.hls;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.upload.UploadBinder;

/**
 * Connection of the recorder to the upload service: keeps the service and listens for the end of
 * the room's upload.
 */
class RecorderServiceConnection implements ServiceConnection {
    final HLSRecorderActivity activity;

    RecorderServiceConnection(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogHelper.log("HLSRecorderActivity", "upload service connected");
        activity.uploadService = ((UploadBinder) service).getService();
        activity.uploadService.getUploadThread().setOnUploadListener(activity);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogHelper.log("HLSRecorderActivity", "upload service disconnected");
        activity.uploadService = null;
    }
}
