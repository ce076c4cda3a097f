/*
 * Reloads either the folder list or one bucket's images off the main thread, depending on
 * fromCache. onPreExecute first empties the target list, the background step builds a new list,
 * and the main-thread step appends it and refreshes the matching adapter.
 */
package com.zenvolio.app.view.imagepicker;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.zenvolio.app880.R;

import java.util.ArrayList;

class LoadImagesTask extends AsyncTask
{
    final ImagePickerActivity activity;
    final boolean fromCache;
    final String bucketId;

    LoadImagesTask(ImagePickerActivity activity, boolean fromCache, String bucketId)
    {
        this.activity = activity;
        this.fromCache = fromCache;
        this.bucketId = bucketId;
    }

    protected ArrayList loadInBackground(Object[] o)
    {
        if (fromCache) {
            return activity.loadFolders();
        }
        return activity.loadImages(bucketId);
    }

    protected void onImagesLoaded(ArrayList result)
    {
        super.onPostExecute(result);
        if (fromCache) {
            activity.folders.addAll(result);
            activity.folderAdapter.notifyDataSetChanged();
        } else {
            // An empty result hides the bottom bar; when bucketId is null the camera entry is
            // still added after that.
            if (result.isEmpty()) {
                activity.findViewById(R.id.bottomBar).setVisibility(View.GONE);
            }
            activity.images.addAll(result);
            // All images shown: put the camera entry first
            if (bucketId == null) {
                ImageItem item = new ImageItem();
                item.setType(1);
                activity.images.add(0, item);
            }
            activity.gridAdapter.notifyDataSetChanged();
            // Posted with zero delay, so the scroll runs after the current main-thread work, once
            // the grid has taken the new data.
            new Handler().postDelayed(new ScrollToTopRunnable(this), 0L);
        }
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onImagesLoaded((ArrayList)result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        if (fromCache)
            activity.folders.clear();
        else
            activity.images.clear();
    }

}
