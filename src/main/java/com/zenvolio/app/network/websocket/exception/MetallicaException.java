package com.zenvolio.app.network.websocket.exception;

/**
 * Raised by the socket client when a request cannot be sent: the connection is not ready, or the
 * message cannot be encoded.
 */
public class MetallicaException extends Exception {

    public MetallicaException(String message) {
        super(message);
    }

    public MetallicaException(String message, Throwable cause) {
        super(message, cause);
    }
}
