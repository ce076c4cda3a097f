package com.zenvolio.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast that stays for a chosen time: it is shown again every two seconds until the time is up.
 */
public class ToastHelper {

    private static final long TOAST_LENGTH = 2000;

    private final Toast toast;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ToastHelper(Context context) {
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
    }

    public void setText(String text) {
        toast.setText(text);
    }

    /**
     * Shows the toast for about the given number of milliseconds.
     */
    public void show(long durationMillis) {
        for (long shown = 0; shown < durationMillis; shown += TOAST_LENGTH) {
            handler.postDelayed(new ToastShowRunnable(toast), shown);
        }
        handler.postDelayed(new ToastCancelRunnable(toast), durationMillis);
    }
}
