package com.zenvolio.app.bean;

/**
 * Club or chat room info returned for a message. Check code before using the other fields.
 */
public class MessageClubInfo {

    public String id;//圈Id
    public String channel_name;//聊天室名字
    public int code;//code == 1000  代表圈或圈管理已解散
    public String logo;//圈logo
}
