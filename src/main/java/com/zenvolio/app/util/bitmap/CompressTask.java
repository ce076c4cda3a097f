/*
 * Compresses an array of image paths off the main thread and hands the results back on it.
 * doInBackground runs compressAll, and onPostExecute passes the array to the callback together
 * with the original paths.
 */
package com.zenvolio.app.util.bitmap;

import android.os.AsyncTask;

final class CompressTask extends AsyncTask {

    final String[]paths;
    final CompressCallback callback;
    
    CompressTask(String[] paths, CompressCallback callback){
        this.paths = paths;
        this.callback = callback;
    }

    /**
     * A null callback makes the results be dropped silently.
     */
    protected void deliverResult(String[]results) {
        if(this.callback!=null){
            this.callback.onCompressed(results,paths);
        }
    }

    protected String[] compressAll(Object[] voids) {
        // results[i] always corresponds to paths[i]; an entry equals its source path whenever
        // compressImage wrote no copy.
        String[] results = new String[paths.length];
        for (int i = 0; i < paths.length;i++){
            results[i] = BitmapCompressor.compressImage(paths[i]);
        }
        return results;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        return this.compressAll(voids);
    }

    @Override
    protected void onPostExecute(Object o) {
        this.deliverResult((String[])o);
    }
}
