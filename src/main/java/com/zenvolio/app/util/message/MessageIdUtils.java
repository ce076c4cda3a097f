/*
 * Resolves the role id a message is aimed at, reading the peer role from the conversation id for
 * scope 5.
 */
package com.zenvolio.app.util.message;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;

public class MessageIdUtils {

    public static long getTargetId(MessageObj msg) {
        if (msg.scope == 5) {
            return getPeerRoleId(msg);
        } else {
            return AppApplication.getRoleIdByInterestId(msg.content.sender.interestID);
        }
    }

    private static long getPeerRoleId(MessageObj msg) {
        // The third "_" segment holds two ids joined by "-", and the one that differs from the
        // sender is returned. With "a_b_12-34", sender 12 yields 34 and sender 34 yields 12. A
        // sender matching neither id yields the first one.
        String idsStr = msg.content.cid.split("_")[2];
        String[] idArr = idsStr.split("-");
        long roleId = msg.content.sender.roleID;
        return Long.parseLong(idArr[0]) == roleId ? Long.parseLong(idArr[1]) : Long.parseLong(idArr[0]);
    }

}
