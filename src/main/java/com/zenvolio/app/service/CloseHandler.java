/*
 * On socket close, logs the disconnect and asks MessageService to close its client, ignoring the
 * status, the reason and the remote flag.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.network.websocket.socket.OnCloseHandler;
import com.zenvolio.app.util.LogHelper;

final class CloseHandler implements OnCloseHandler {

    @Override
    public void onClose(int status, String reason, boolean remote) {
        LogHelper.log("mm", "与服务器断开");
        MessageService.closeClient("onCloseHandler");
    }

}
