/*
 * Compression callback for one web image: it uploads the first compressed file together with its
 * source path and the stored index, unless the activity is finishing.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.bitmap.CompressCallback;

class WebImageCompressCallback implements CompressCallback {

    final WebActivity activity;
    final int index;

    WebImageCompressCallback(WebActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCompressed(String[] outFilePaths, String[] inFilePaths) {
        LogHelper.log("WebActivity", "compress image success");
        if (activity.isFinishing()) {
            LogHelper.log("WebActivity", "activity is finishing");
        } else {
            // Only element 0 of each array is read, so one callback handles one image.
            activity.uploadToOss(index, inFilePaths[0], outFilePaths[0]);
        }
    }
}
