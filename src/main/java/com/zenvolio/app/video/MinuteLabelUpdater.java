/*
 * Sets the record-time label to 00: followed by a two-digit value; for example, minute 7 shows as
 * 00:07 and 42 as 00:42.
 */
package com.zenvolio.app.video;

class MinuteLabelUpdater implements Runnable {
    final ProgressBarTimerTask owner;
    final int minute;

    MinuteLabelUpdater(ProgressBarTimerTask owner, int minute) {
        this.owner = owner;
        this.minute = minute;
    }

    @Override
    public void run() {
        owner.activity.recordTimeText.setText("00:" + (minute < 10 ?
                ("0" + minute) : minute));
    }
}
