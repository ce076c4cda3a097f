package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the old WeChat SDK's answer to a pay request (errCode 0 paid).
 */
public class PayResp extends BaseResp {
}
