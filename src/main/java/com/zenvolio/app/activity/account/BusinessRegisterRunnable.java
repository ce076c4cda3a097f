/*
 * One countdown step for the business registration screen: it reads the activity's
 * countdownSeconds and posts a tick action to the UI thread while that is above zero, otherwise a
 * finish action.
 */
package com.zenvolio.app.activity.account;

class BusinessRegisterRunnable implements Runnable {
    final BusinessRegisterActivity businessActivity;

    BusinessRegisterRunnable(BusinessRegisterActivity businessActivity) {
        this.businessActivity = businessActivity;
    }

    @Override
    public void run() {
        if (this.businessActivity.countdownSeconds > 0) {
            this.businessActivity.runOnUiThread(new BindCountdownTick(this));
        } else {
            this.businessActivity.runOnUiThread(new BindCountdownFinish(this));
        }
    }
}
