package com.zenvolio.app.video.hls.upload;

/**
 * Told when the upload thread has uploaded every file of a room and stops.
 */
public interface UploadListener {
    void onUploadStopped(String roomNo);
}
