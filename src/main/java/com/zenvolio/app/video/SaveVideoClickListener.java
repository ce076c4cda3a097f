/*
 * Menu action that saves the current video to the gallery folder. It shows the progress indicator,
 * names the file from the current time, starts SaveVideoTask in the background and closes the
 * menu. The task later dismisses the progress indicator.
 */
package com.zenvolio.app.video;

import android.view.View;

import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

import java.text.SimpleDateFormat;

class SaveVideoClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final ListDialogBuilder dialog;

    SaveVideoClickListener(VideoPlayerActivity activity, ListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.showProgress();
        // Month, day and hour are not zero-padded: 5 March at 14:07:09 gives 35-140709.mp4.
        SimpleDateFormat sdf = new SimpleDateFormat("Md-Hmmss");
        String videoName = sdf.format(System.currentTimeMillis()) + ".mp4";
        // The name is appended directly, so savedVideoPath has to end with a separator.
        String videoFileName = StoragePaths.savedVideoPath + videoName;
        SaveVideoTask task = new SaveVideoTask(this, videoFileName);
        CommonUtils.executeAsyncTask(task);
        dialog.dismiss();
        activity.hideStatusBarAndNavigationBar();

    }


}
