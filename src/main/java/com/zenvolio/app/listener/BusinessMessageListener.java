package com.zenvolio.app.listener;

import com.zenvolio.app.database.bean.BusinessMessage;

/**
 * Told by the message service of each business message (orders, logistics, price drops) as it
 * arrives, with the message's system code.
 */
public interface BusinessMessageListener {
    void onBusinessMessage(int syscode, BusinessMessage message);
}
