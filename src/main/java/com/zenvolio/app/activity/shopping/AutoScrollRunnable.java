/*
 * Puts each auto-slide tick onto the UI thread by posting a ScrollTickRunnable, which reaches the
 * activity through this object's field, so run may be called from any thread.
 */
package com.zenvolio.app.activity.shopping;

class AutoScrollRunnable implements Runnable {

    final RecommendWordsActivity activity;
    AutoScrollRunnable(RecommendWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ScrollTickRunnable(this));
    }
}
