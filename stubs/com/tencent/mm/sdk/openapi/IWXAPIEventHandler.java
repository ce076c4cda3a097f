package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the old WeChat SDK's handler of WeChat's answers (see IWXAPI.handleIntent).
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
