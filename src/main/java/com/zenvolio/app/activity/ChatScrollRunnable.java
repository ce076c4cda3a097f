package com.zenvolio.app.activity;

/** Scrolls the chat list to its last item. */
class ChatScrollRunnable implements Runnable {
    final ChatActivity chatActivity;

    ChatScrollRunnable(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void run() {
        // Scrolls to index count - 1; with an empty list this is -1.
        chatActivity.listView.smoothScrollToPosition(chatActivity.listView.getCount() - 1);
    }
}
