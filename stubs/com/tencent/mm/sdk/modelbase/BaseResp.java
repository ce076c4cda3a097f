package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's base answer: its error code (0 done, -2 cancelled by the
 * user) and the transaction of the request it answers.
 */
public abstract class BaseResp {
    public int errCode;
    public String transaction;
}
