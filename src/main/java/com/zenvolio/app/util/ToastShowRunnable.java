package com.zenvolio.app.util;

import android.widget.Toast;

/**
 * Shows the ToastHelper's toast once more.
 */
class ToastShowRunnable implements Runnable {
    final Toast toast;

    ToastShowRunnable(Toast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.show();
    }
}
