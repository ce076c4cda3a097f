/*
 * Wraps one message with ids and flags. isUnRead starts true, while autoID and myRoleId stay null
 * until set.
 */
package com.zenvolio.app.bean;

/**
 * Description: 消息模型
 */
public class MessageObj {
    public long id;
    public MessageContent content;//消息正文
    public Long autoID;
    public long date;
    public int scope;//点对点为0,3为广播&系统消息
    public int flag;//flag=4咨询消息
    public Boolean isUnRead=true;//是否未读
    public Long myRoleId;
}
