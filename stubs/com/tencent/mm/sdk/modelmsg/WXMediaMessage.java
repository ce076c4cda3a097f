package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK's message: title, description, thumbnail bytes and the media.
 */
public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
}
