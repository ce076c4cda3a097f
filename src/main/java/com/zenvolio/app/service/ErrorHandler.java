/*
 * Handles socket errors by logging the exception message and printing its stack trace, with no
 * recovery action.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.network.websocket.socket.OnErrorHandler;
import com.zenvolio.app.util.LogHelper;

final class ErrorHandler implements OnErrorHandler {
    @Override
    public void onError(Exception error) {
        LogHelper.log("mm", "Connector通讯错误：" + error.getMessage());
        error.printStackTrace();
    }
}
