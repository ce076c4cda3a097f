package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's share response: errCode 0 is success, 1 cancel, 2 failure.
 */
public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
