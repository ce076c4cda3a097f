package com.zenvolio.app.util;

import android.widget.Toast;

/**
 * Ends the ToastHelper's toast when its time is up.
 */
class ToastCancelRunnable implements Runnable {
    final Toast toast;

    ToastCancelRunnable(Toast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
