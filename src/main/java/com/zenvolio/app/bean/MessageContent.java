/*
 * Bundles the sender, body and ids of one chat message as public fields.
 */
package com.zenvolio.app.bean;

public class MessageContent {

    public MessageSender sender;
    public MessageBody body;
    public String cid;//圈IID、聊天室ID
    public long tempID;//临时消息ID

}
