/*
 * When conversations change, passes the activity's stored share callback to sendResult.
 */
package com.zenvolio.app.activity;

class WebActivityRefreshCallback implements com.zenvolio.app.listener.ConversationChangeListener {

    final WebActivity activity;

    WebActivityRefreshCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConversationChanged() {
        activity.sendResult(activity.weiboCallback);
    }
}
