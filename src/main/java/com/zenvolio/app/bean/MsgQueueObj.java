/*
 * Pairs a temporary message id with its org.json JSONObject. The setter keeps the given object
 * reference, so later edits to that object show here.
 */
package com.zenvolio.app.bean;

import org.json.JSONObject;

public class MsgQueueObj {

    private long tempId;
    private JSONObject msgObj;

    public JSONObject getMsgObj() {
        return msgObj;
    }

    public long getTempId() {
        return tempId;
    }

    public void setMsgObj(JSONObject msgObj) {
        this.msgObj = msgObj;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }
}
