package com.zenvolio.app.video.hls.upload;

/**
 * Tells a screen callback, on the main thread, that one file of a room is uploaded.
 */
class RoomUploadedNotifier implements Runnable {
    private final UploadCallback callback;
    private final UploadItem item;
    private final String url;

    RoomUploadedNotifier(UploadCallback callback, UploadItem item, String url) {
        this.callback = callback;
        this.item = item;
        this.url = url;
    }

    @Override
    public void run() {
        callback.onRoomUploaded(item.getFilePath(), url, item.getRoomNo(), item.getIndex());
    }
}
