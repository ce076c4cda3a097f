package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's base request (libammsdk, not served by any registry; the
 * registry's open SDK has another package).
 */
public abstract class BaseReq {
    public String transaction;
    public String openId;
}
