package com.zenvolio.app.listener;

/**
 * Accepts or rejects a string; the message service uses it to ask whether a channel is on screen.
 */
public interface StringFilter {
    boolean accept(String value);
}
