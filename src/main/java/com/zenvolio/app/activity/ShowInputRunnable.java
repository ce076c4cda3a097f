/*
 * Delayed task posted by ReplyClickListener that opens the soft keyboard for the activity reached
 * through that listener.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.CommonUtils;

class ShowInputRunnable implements Runnable {

    final ReplyClickListener parent;

    ShowInputRunnable(ReplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        CommonUtils.showSoftInput(parent.parent.activity);
    }
}
