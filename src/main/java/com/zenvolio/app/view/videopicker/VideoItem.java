package com.zenvolio.app.view.videopicker;

/**
 * One video of the device's media store: its file, length in milliseconds and size in bytes.
 */
class VideoItem {
    final String path;
    final long duration;
    final long size;

    VideoItem(String path, long duration, long size) {
        this.path = path;
        this.duration = duration;
        this.size = size;
    }
}
