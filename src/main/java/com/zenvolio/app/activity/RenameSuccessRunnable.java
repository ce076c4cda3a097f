/*
 * Shows the accepted group name on the settings screen after a rename succeeds, reading the name
 * from its RenameDataHandler.
 */
package com.zenvolio.app.activity;

class RenameSuccessRunnable implements Runnable {

    private final RenameDataHandler handler;

    RenameSuccessRunnable(RenameDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.parent.activity.setGroupName(handler.name);
    }
}
