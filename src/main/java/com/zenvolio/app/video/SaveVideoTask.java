/*
 * Copies the video to the gallery folder off the main thread and reports the outcome on it.
 * doInBackground picks a source path and returns the copy result. onPostExecute then closes the
 * progress indicator, shows a toast and, on success, passes the new file to scanMediaFile.
 */
package com.zenvolio.app.video;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FileUtil;

class SaveVideoTask extends AsyncTask<Object, Void, Boolean> {

    final SaveVideoClickListener clickListener;
    final String videoFileName;

    SaveVideoTask(SaveVideoClickListener clickListener, String videoFileName) {
        this.clickListener = clickListener;
        this.videoFileName = videoFileName;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        // The local file wins over the play path; if both are null, the task fails without
        // copying.
        String path = null;
        if (clickListener.activity.localPath != null) {
            path = clickListener.activity.localPath;
        } else if (clickListener.activity.playPath != null) {
            path = clickListener.activity.playPath;
        }

        if (path == null) {
            return false;
        } else {
            return FileUtil.copyToGallery(path, videoFileName);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showSaveResult(result);
    }

    /**
     * Called from onPostExecute, so it runs on the main thread after the copy and may show toasts
     * and touch the activity.
     */
    protected void showSaveResult(Boolean result) {
        clickListener.activity.dismissProgress();
        if (result) {
            Toast.makeText(
                    clickListener.activity,
                    "视频已保存到" + StoragePaths.savedVideoPath,
                    Toast.LENGTH_LONG).show();
            // The scan gets the full file path, not just the folder.
            CommonUtils.scanMediaFile(clickListener.activity, videoFileName);
        } else {
            Toast.makeText(clickListener.activity, "保存视频失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
