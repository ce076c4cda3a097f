/*
 * Serializable result of creating a group chat. Its members list holds GroupChatMember, which is
 * Serializable too.
 */
package com.zenvolio.app.bean;

import java.io.Serializable;
import java.util.List;

public class MessageGroupCreateResult implements Serializable{
    public int code;
    public String id;
    public long master;//群主rid
    public String logo;
    public String channel_name;
    public List<GroupChatMember> members;
}
