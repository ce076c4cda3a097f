package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK's image object: the image bytes.
 */
public class WXImageObject implements IMediaObject {
    public byte[] imageData;
}
