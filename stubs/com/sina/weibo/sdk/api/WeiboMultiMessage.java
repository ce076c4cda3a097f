package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's WeiboMultiMessage: the message that a share request carries.
 */
public class WeiboMultiMessage {
    public BaseMediaObject mediaObject;
}
