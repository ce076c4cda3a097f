package com.zenvolio.app.service;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.database.manager.DbMessageManager;

/**
 * Applies a friend's new profile (run on the main thread): the stored contact of the role of that
 * interest, and the name and avatar on the friend's recent stored messages.
 */
final class ContactUpdateTask implements Runnable {

    final Contact friend;
    final long interestId;
    final long roleId;
    final String nickname;
    final String imgPath;

    ContactUpdateTask(Contact friend, long interestId, long roleId, String nickname, String imgPath) {
        this.friend = friend;
        this.interestId = interestId;
        this.roleId = roleId;
        this.nickname = nickname;
        this.imgPath = imgPath;
    }

    @Override
    public void run() {
        ContactDbManager.getInstance().updateContactInfos(friend, AppApplication.getRoleId(interestId));
        DbMessageManager.updateMsgSenderAvatar(roleId, nickname, imgPath);
    }
}
