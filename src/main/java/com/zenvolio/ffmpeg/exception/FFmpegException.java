package com.zenvolio.ffmpeg.exception;

/**
 * Thrown when an ffmpeg command cannot be started: the binary is not loaded, the command is
 * empty, or the process fails to launch.
 */
public class FFmpegException extends Exception {

    public FFmpegException(String message) {
        super(message);
    }

    public FFmpegException(String message, Throwable cause) {
        super(message, cause);
    }
}
