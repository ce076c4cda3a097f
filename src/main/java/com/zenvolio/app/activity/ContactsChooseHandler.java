/*
 * Restores the contact chooser after a server reply: any message dismisses the progress indicator
 * and re-enables the confirm button. The message content is ignored.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

class ContactsChooseHandler extends Handler {

    final ContactsChooseActivity activity;

    ContactsChooseHandler(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.dismissProgress();
        activity.confirmButton.setEnabled(true);
    }
}
