/*
 * Public-field result that reuses GroupChatMember, itself Serializable, for its member entries.
 */
package com.zenvolio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 向已有群聊添加成员
 */
public class MessageGroupMembersAddResult implements Serializable {

    public int code;
    public String cid;//群ID
    public String logo;
    public List<GroupChatMember> append_members;//新加入的群成员列表
}
