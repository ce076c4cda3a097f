/*
 * Connects the upload activity to the bound upload service. When the service binds, it stores the
 * service in the activity, starts an upload if one was requested and the queue is empty, and then
 * installs the activity's upload listener and a fresh progress callback on the upload thread.
 */
package com.zenvolio.app.video.hls;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.upload.UploadBinder;

class UploadServiceConnection implements ServiceConnection {

    final CheckUploadTask checkTask;

    UploadServiceConnection(CheckUploadTask task) {
        checkTask = task;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogHelper.log("HLSUploadActivity","onServiceConnected");
        checkTask.activity.uploadService = ((UploadBinder)service).getService();

        // startUploadTask runs before the upload listener and progress callback are installed
        // below.
        if (checkTask.activity.uploadService.getUploadThread().getQueueSize() == 0 && checkTask.activity.startRequested) {
            checkTask.activity.startUploadTask(null, false);
        }

        checkTask.activity.uploadService.getUploadThread().setOnUploadListener(checkTask.activity);
        UploadProgressListener listener = new UploadProgressListener(checkTask.activity, checkTask.activity.uploadService.getUploadThread());
        checkTask.activity.uploadService.getUploadThread().setCallback(listener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogHelper.log("HLSUploadActivity","onServiceDisconnected");
    }
}
