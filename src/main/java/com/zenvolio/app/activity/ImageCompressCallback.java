/*
 * Receives the result of compressing an announcement image. Unless the activity is finishing, it
 * starts the OSS upload with the original path and the first input and output files.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.bitmap.CompressCallback;
import com.zenvolio.app.util.LogHelper;

class ImageCompressCallback implements CompressCallback {
    final WriteCirCleAnnouncementActivity activity;
    final String path;

    ImageCompressCallback(WriteCirCleAnnouncementActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onCompressed(String[] outputFiles, String[] inputFiles) {
        LogHelper.log("WriteCirCleAnnouncementActivity", "compress image success");
        // Skipping the upload while the activity finishes avoids work for a closing screen. Only
        // element 0 of each array is used, so any later files are ignored.
        if (this.activity.isFinishing()) {
            LogHelper.log("WriteCirCleAnnouncementActivity", "activity is finishing");
        } else {
            this.activity.uploadToOss(this.path, inputFiles[0], outputFiles[0]);
        }
    }
}
