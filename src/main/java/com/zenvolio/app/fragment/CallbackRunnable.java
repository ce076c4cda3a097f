/*
 * Runnable that calls onInit(null) on the stored callback fragment when it runs; the
 * CircleFragment is stored alongside it.
 */
package com.zenvolio.app.fragment;

class CallbackRunnable implements Runnable {


    final BaseFragment callback;
    final CircleFragment fragment;

    CallbackRunnable(CircleFragment fragment, BaseFragment callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onInit(null);
    }

}
