package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's WebpageObject: a web page to share, with the post text to suggest.
 */
public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
