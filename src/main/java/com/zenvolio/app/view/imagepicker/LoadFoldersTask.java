/*
 * Loads the folder list off the main thread through the activity's queryFolders. Then, on the main
 * thread, it appends the result to the activity's folders and refreshes its adapter.
 */
package com.zenvolio.app.view.imagepicker;

import android.os.AsyncTask;

import java.util.ArrayList;

class LoadFoldersTask
        extends AsyncTask
{
    final ImageFolderActivity activity;

    LoadFoldersTask(ImageFolderActivity activity)
    {
        this.activity = activity;
    }

    protected ArrayList<ImageFolder> loadInBackground(Object[] o)
    {
        return activity.queryFolders();
    }

    protected void onFoldersLoaded(ArrayList<ImageFolder> result)
    {
        super.onPostExecute(result);
        // The result is appended rather than swapped in, so the adapter keeps the same list
        // instance.
        activity.folders.addAll(result);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onFoldersLoaded((ArrayList)result);
    }
}
