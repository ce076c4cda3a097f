package com.zenvolio.app.listener;

/**
 * Told when the message service stored a new notice for a role.
 */
public interface ServiceListener {
    void onChannelUpdated(long roleId);
}
