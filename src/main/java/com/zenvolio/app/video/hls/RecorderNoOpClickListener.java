/*
 * Click listener whose onClick does nothing, so a view given it takes clicks without any effect.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

class RecorderNoOpClickListener implements View.OnClickListener {
    final HLSRecorderActivity activity;

    RecorderNoOpClickListener(HLSRecorderActivity hLSRecorderActivity) {
        this.activity = hLSRecorderActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
