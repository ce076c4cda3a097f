/*
 * Callback for objects that want to know when a friend request changes.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.database.bean.ApplyFriend;

public interface ApplyFriendListener {
    void onApplyFriendChanged(ApplyFriend newContact);
}
