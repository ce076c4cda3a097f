package com.zenvolio.app.video.hls;

import android.os.AsyncTask;

import com.zenvolio.ffmpeg.exception.BinaryLoadException;

/**
 * Loads the ffmpeg binary off the UI thread; when it cannot be loaded the recorder shows its
 * codec-load failure dialog.
 */
class RecordTask extends AsyncTask<Object, Integer, Boolean> {
    final HLSRecorderActivity activity;
    boolean recordSucceeded;

    RecordTask(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        try {
            activity.ffmpegEncoder.loadBinary(new FfmpegLoadCallback(this, System.currentTimeMillis()));
        } catch (BinaryLoadException e) {
            e.printStackTrace();
        }
        // The load callback runs on this thread, so the flag is final here.
        return recordSucceeded;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (!result) {
            activity.showLoadLibraryFailDialog();
        }
    }
}
