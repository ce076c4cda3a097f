package com.zenvolio.app.video.hls;

import android.content.Intent;
import android.view.View;

/**
 * Runs on the UI thread once every recorded segment is uploaded (or, offline, stored): the
 * recorder may now be left at once. When the user already asked to exit, it leaves, offline
 * recordings through the upload list.
 */
class FinishRecorderRunnable implements Runnable {
    final HLSRecorderActivity activity;

    FinishRecorderRunnable(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishAfterUpload = true;
        View progressContainer = activity.findViewById(com.zenvolio.app880.R.id.progressContainer);
        if (progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
        }
        if (activity.exitRequested) {
            if (activity.offline) {
                activity.startActivity(new Intent(activity, HLSUploadActivity.class));
            }
            activity.finish();
        }
    }
}
