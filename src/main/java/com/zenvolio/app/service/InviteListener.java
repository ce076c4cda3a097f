package com.zenvolio.app.service;

/**
 * Told when a system message invites the user to an interest circle.
 */
public interface InviteListener {
    void onInvite(String interestName, long interestId);
}
