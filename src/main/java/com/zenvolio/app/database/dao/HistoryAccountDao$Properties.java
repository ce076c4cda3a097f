package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column properties of entity HistoryAccount.
 */
public class HistoryAccountDao$Properties {
    public final static g Phone = new g(0, String.class, "phone", true, "PHONE");
    public final static g LongTime = new g(1, long.class, "longTime", false, "LONG_TIME");
    public final static g Pwd = new g(2, String.class, "pwd", false, "PWD");
    public final static g UserImg = new g(3, String.class, "userImg", false, "USER_IMG");
}
