/*
 * Serializable sender profile of a message, kept as public fields and reused by MessageContent.
 */
package com.zenvolio.app.bean;

import java.io.Serializable;

public class MessageSender implements Serializable{

    public long uid;
    public long roleID;//发起者角色ID
    public long interestID;//兴趣ID
    public String avatar;//发起者头像
    public String label;//发起者角色
    public String nick_name;//发起者昵称
    public String interestName;//发起者圈名
}
