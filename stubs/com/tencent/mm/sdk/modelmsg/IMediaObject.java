package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK's media object of a message.
 */
public interface IMediaObject {
}
