/*
 * Value holder pairing a TS segment's file path with its duration, as listed by the recorder.
 */
package com.zenvolio.app.video.hls;

public class TsSegment {

    private String path;
    private long duration;


    public TsSegment(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

}
