package com.zenvolio.ffmpeg;

/**
 * Receives the outcome of {@link FFmpegExecutor#loadBinary}: onStart, then onSuccess when the
 * binary runs or onFailure when it does not, then onFinish, all on the calling thread.
 */
public class LoadBinaryResponseHandler {

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
