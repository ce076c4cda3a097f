package com.zenvolio.app.video.hls.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service that keeps the live-video upload thread running while screens come and go.
 * {@link #queued} is true while a room's files are queued; {@link #isPaused()} tells whether the
 * user paused the upload.
 */
public class UploadService extends Service {

    public static volatile boolean queued;
    private static UploadService running;

    private UploadQueuedThread uploadThread;
    private UploadBinder binder;

    public static boolean isPaused() {
        UploadService service = running;
        return service != null && service.uploadThread.isPaused();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new UploadBinder(this);
        uploadThread = new UploadQueuedThread();
        uploadThread.start();
        running = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        uploadThread.quit();
        if (running == this) {
            running = null;
        }
        queued = false;
        super.onDestroy();
    }

    public UploadQueuedThread getUploadThread() {
        return uploadThread;
    }
}
