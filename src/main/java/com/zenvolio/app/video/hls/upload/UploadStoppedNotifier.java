package com.zenvolio.app.video.hls.upload;

/**
 * Tells the upload listener, on the main thread, that a room is fully uploaded.
 */
class UploadStoppedNotifier implements Runnable {
    private final UploadListener listener;
    private final String roomNo;

    UploadStoppedNotifier(UploadListener listener, String roomNo) {
        this.listener = listener;
        this.roomNo = roomNo;
    }

    @Override
    public void run() {
        listener.onUploadStopped(roomNo);
    }
}
