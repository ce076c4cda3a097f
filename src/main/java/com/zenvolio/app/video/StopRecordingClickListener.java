/*
 * Click handler that aborts recording. It dismisses the dialog, sets stopRequested, stops capture
 * if it is still running, releases resources, kills running ffmpeg processes and finishes the
 * activity.
 */
package com.zenvolio.app.video;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class StopRecordingClickListener implements View.OnClickListener {
    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;

    StopRecordingClickListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // This is set before capture stops, so the encode thread returns instead of concatenating
        // or posting a result.
        activity.stopRequested = true;
        if (activity.isCapturing) {
            activity.stopRecording(true);
        }
        activity.releaseResources();
        activity.ffmpeg.killRunningProcesses();
        activity.finish();
    }
}
