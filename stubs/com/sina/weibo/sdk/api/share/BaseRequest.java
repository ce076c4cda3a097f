package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's base share request.
 */
public abstract class BaseRequest {
    public String transaction;
}
