package com.zenvolio.app.listener;

import com.zenvolio.app.bean.MessageObj;

/**
 * Gets each chat message that arrives for a role; a null message means a batch brought none.
 */
public interface MessageCallback {
    void onMessage(MessageObj messageObj, long roleId);
}
