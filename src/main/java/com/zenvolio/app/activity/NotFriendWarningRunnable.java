/*
 * Runnable that posts a fixed not-a-friend notice into the chat through sendTypedText with type
 * -1.
 */
package com.zenvolio.app.activity;

class NotFriendWarningRunnable implements Runnable {
    final ChatActivity activity;

    NotFriendWarningRunnable(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        this.activity.sendTypedText(-1, "你还不是对方的好友，请先发送好友验证请求，对方验证通过后，才能聊天。");
    }
}
