package com.zenvolio.app.video.hls;

/**
 * One closed file of raw video frames waiting to be encoded: its path, its length in recorder
 * clock units (milliseconds), the number of frames in it and the progress counter at its end.
 */
class FramePart {
    final String path;
    final int duration;
    final int frameCount;
    final int frameCounter;

    FramePart(String path, int duration, int frameCount, int frameCounter) {
        this.path = path;
        this.duration = duration;
        this.frameCount = frameCount;
        this.frameCounter = frameCounter;
    }
}
