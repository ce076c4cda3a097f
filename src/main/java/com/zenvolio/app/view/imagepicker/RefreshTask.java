/*
 * Delayed check that shows the fragment's progress only if its loading flag is still set when it
 * runs.
 */
package com.zenvolio.app.view.imagepicker;

class RefreshTask implements Runnable {

    final ImagePageFragment fragment;

    RefreshTask(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loading) {
            fragment.showProgress();
        }
    }
}
