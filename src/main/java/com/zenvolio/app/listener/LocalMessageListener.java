package com.zenvolio.app.listener;

import com.zenvolio.app.database.bean.LocalMessageObj;

/**
 * Gets each local system line (joins, leaves, renames...) with the syscode that produced it.
 */
public interface LocalMessageListener {
    void onLocalMessage(int syscode, LocalMessageObj localMessageObj);
}
