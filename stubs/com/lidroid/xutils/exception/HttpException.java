package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils' HttpException: why a download failed, with the HTTP status code when the
 * server answered with an error (0 when the failure came before or without an answer).
 */
public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(String message) {
        this(0, message, null);
    }

    public HttpException(String message, Throwable cause) {
        this(0, message, cause);
    }

    public HttpException(int exceptionCode, String message) {
        this(exceptionCode, message, null);
    }

    private HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
