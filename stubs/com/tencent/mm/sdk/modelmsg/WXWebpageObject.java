package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK's web page object: the page URL.
 */
public class WXWebpageObject implements IMediaObject {
    public String webpageUrl;
}
