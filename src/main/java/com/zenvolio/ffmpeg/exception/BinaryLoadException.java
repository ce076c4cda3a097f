package com.zenvolio.ffmpeg.exception;

/**
 * Thrown when no ffmpeg binary can be found to load.
 */
public class BinaryLoadException extends Exception {

    public BinaryLoadException(String message) {
        super(message);
    }
}
