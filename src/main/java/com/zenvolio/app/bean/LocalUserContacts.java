/*
 * Adds a pending-submit flag, false by default, to UserContacts.
 */
package com.zenvolio.app.bean;

import com.garvarel.api.domain.UserContacts;

/**
 * 用户通讯录联系人类
 */
public class LocalUserContacts extends UserContacts{
    public boolean isWait = false;//是否正在等待服务提交
}
