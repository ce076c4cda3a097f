package com.zenvolio.app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Runs background tasks on the shared thread pool, so tasks started by different screens run side
 * by side instead of one after another, and shows short toasts.
 */
public class TaskExecutor {

    private TaskExecutor() {
    }

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeTask(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
