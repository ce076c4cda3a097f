/*
 * Hides the activity's index hint only if hintShowCount still equals the count captured at
 * construction, so a newer hint shown in the meantime stays up.
 */
package com.zenvolio.app.view.imagepicker;

class DelayedLoadRunnable implements Runnable {
    final ImagePagerActivity activity;
    final int position;

    DelayedLoadRunnable(ImagePagerActivity imagePagerActivity, int hintCount) {
        this.activity = imagePagerActivity;
        this.position = hintCount;
    }

    @Override
    public void run() {
        if (this.position == this.activity.hintShowCount) {
            this.activity.hideIndexHint();
        }
    }
}
