/*
 * Background task started by PickerLoadRunnable. The background step stores
 * AppApplication.getRoles() in MainActivity.roles. The UI-thread step passes those roles to
 * ThemeLoader.loadTheme and registers the returned task with cancelTaskOnDestroy.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.theme.ThemeLoader;
import com.zenvolio.app.view.imagepicker.ImageItem;

import java.util.ArrayList;

class LoadPickerImagesTask extends AsyncTask<Object, Object, Object> {
    final PickerLoadRunnable owner;

    LoadPickerImagesTask(PickerLoadRunnable owner) {
        this.owner = owner;
    }

    protected ArrayList<ImageItem> loadPickerImages(Object... params) {
        owner.activity.roles = AppApplication.getRoles();
        // The result is always null; the roles reach onPostExecute through the shared field
        // instead.
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadPickerImages(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        owner.activity.cancelTaskOnDestroy(ThemeLoader
                .loadTheme(owner.activity.handler, owner.activity, owner.activity.roles, 0));
    }
}
