package com.zenvolio.ffmpeg;

/**
 * Receives the events of one ffmpeg run. onStart comes first; each line the process prints goes to
 * onProgress; then either onSuccess (exit code 0) or onFailure, each with the whole output; onFinish
 * comes last in both cases. All of them run on the thread that called
 * {@link FFmpegExecutor#execute}.
 */
public class ExecuteCallback {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
