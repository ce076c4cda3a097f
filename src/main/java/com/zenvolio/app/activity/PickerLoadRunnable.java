/*
 * Runnable that creates a LoadPickerImagesTask, stores it in MainActivity.initTask, and starts it
 * through CommonUtils.executeAsyncTask with no arguments.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.CommonUtils;

class PickerLoadRunnable implements Runnable {
    final MainActivity activity;

    PickerLoadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initTask = new LoadPickerImagesTask(this);
        CommonUtils.executeAsyncTask(activity.initTask, new Object[]{});
    }
}
