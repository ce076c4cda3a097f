/*
 * Loads the ffmpeg binary off the UI thread, then on the UI thread either enables the record
 * button or shows the codec load error. FfmpegLoadCallback writes the outcome to the success
 * field, which loadFfmpeg returns after loadBinary.
 */
package com.zenvolio.app.video;

import android.os.AsyncTask;

import com.zenvolio.ffmpeg.exception.BinaryLoadException;

class FfmpegLoadTask extends AsyncTask<Object, Integer, Boolean> {
    boolean success;
    final VideoRecorderActivity activity;

    FfmpegLoadTask(VideoRecorderActivity activity) {
        this.activity = activity;
    }

    protected Boolean loadFfmpeg(Object... params) {

        try {
            long time = System.currentTimeMillis();

            // If loadBinary throws, the stack trace is printed and success keeps its value, false
            // by default, so the UI shows the error.
            activity.ffmpeg.loadBinary(new FfmpegLoadCallback(this, time));
        } catch (BinaryLoadException e) {
            e.printStackTrace();
        }

        return success;
    }

    protected void onLoadFinished(Boolean result) {
        // result comes from the primitive success field, so unboxing it here never meets null.
        if (result) {
            activity.recordButton.setEnabled(true);
        } else {
            activity.showCodecLoadError();
        }
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        return loadFfmpeg(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onLoadFinished(result);
    }
}
