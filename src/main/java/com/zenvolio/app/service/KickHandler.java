/*
 * Handles a kick event: logs it, clears the stored access token to null, then calls
 * CommonUtils.handleLoginOnOtherDevice.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.websocket.socket.OnKickHandler;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

final class KickHandler implements OnKickHandler {

    @Override
    public void onKick() {
        LogHelper.log("mm", "帐号在其他设备登录！");
        AppApplication.setAccessToken((String) null);
        CommonUtils.handleLoginOnOtherDevice();
    }

}
