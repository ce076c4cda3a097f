/*
 * Handles the server reply to a rename. Code 200 posts a RenameSuccessRunnable to the activity
 * handler and dismisses the dialog; any other code posts a ShowModifyFailRunnable. Posting runs
 * those UI updates on the handler's thread.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class RenameDataHandler implements OnDataHandler {

    final RenameClickListener parent;

    final String name;

    RenameDataHandler(RenameClickListener parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public void onData(Message message) {
        if (message.getBodyJson().optInt("code") == 200) {
            parent.activity.handler.post(new RenameSuccessRunnable(this));
            parent.dialog.dismiss();
        } else {
            parent.activity.handler.post(new ShowModifyFailRunnable(this));
        }
    }
}
