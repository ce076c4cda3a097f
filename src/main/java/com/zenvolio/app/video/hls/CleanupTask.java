/*
 * Background task that clears recorder state. It empties the HLS room and upload-task tables
 * through their deleteAll helpers, then deletes the recorder temp directory. AsyncTask runs this
 * off the UI thread.
 */
package com.zenvolio.app.video.hls;

import android.os.AsyncTask;

import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.FileUtil;
import com.zenvolio.app.video.hls.db.HLSRoomDbUtils;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;

import java.io.File;

class CleanupTask extends AsyncTask {
    final HLSRecorderActivity activity;

    CleanupTask(HLSRecorderActivity recorderActivity) {
        this.activity = recorderActivity;
    }

    protected Boolean cleanUp(Object... objArr) {
        HLSRoomDbUtils.deleteAll();
        HLSUploadTaskDbUtils.deleteAll();


        FileUtil.deleteFile(new File(StoragePaths.hlsRecorderTempPath));

        return null;
    }

    @Override
    protected Object doInBackground(Object[] x0) {
        // The AsyncTask entry point forwards to cleanUp on the worker thread.
        return cleanUp(x0);
    }
}
