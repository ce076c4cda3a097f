package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils' ResponseInfo: the outcome of a finished request, that is its result (for a
 * download, the saved file) and the HTTP status code of the answer (200, or 206 for a resumed
 * download).
 */
public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
