package com.zenvolio.app.util;

/**
 * Told how a background request ended: it ran, or it was not needed.
 */
public interface RequestCallback {

    void onRequestCompleted();

    void onRequestSkipped();
}
