/*
 * Turns numbered messages into updates of the video fragment's player UI, on the looper of the
 * thread that created the handler. Each case reads and writes fields of the shared fragment: the
 * buffering overlay (701, 702, 223), completion (221), errors (115), hiding the controls (112),
 * play start (113) and the periodic progress refresh (119). The screen wake lock is acquired when
 * play starts and released on completion and at the end of the error case.
 */
package com.zenvolio.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

class PlayerMessageHandler extends Handler {
    final VideoFragment2 fragment;

    PlayerMessageHandler(VideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 701:
                // Display the cache layout.
                fragment.cacheLayout.setVisibility(View.VISIBLE);
                break;
            case 702:
                // Hide the cache layout.
                fragment.cacheLayout.setVisibility(View.GONE);
                break;
            // For a live stream with no connection, only the toast and the wake-lock release run.
            // Otherwise the completion UI appears unless the fragment is paused, and the cache
            // layout is hidden.
            case 221: // play completed
                if (fragment.isLive && !Connectivity.isConnected()) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_not_connect),
                                   Toast.LENGTH_SHORT).show();
                } else {
                    if (!fragment.paused) { // Playing complete, update playing state.
                        if (!fragment.isLive) {
                            fragment.completeText.setText(R.string.video_play_complete);
                            fragment.completeText.setVisibility(View.VISIBLE);
                            fragment.pauseButton.setImageResource(R.drawable.video_pb_btn_play);
                            // Storing 0 for this URL means PlayerHandler finds no position above 0
                            // on the next play, so it does not seek.
                            if (fragment.saveProgress) {
                                PreferenceUtil.putInt(fragment.videoUrl, 0);
                            }
                        } else {
                            fragment.completeText.setText(R.string.live_video_play_complete);
                            fragment.completeText.setVisibility(View.VISIBLE);
                        }
                        // pausedByUser is set here and is cleared again by PlayerHandler when it
                        // starts a new play.
                        fragment.pausedByUser = true;
                        fragment.showControls();
                    }
                    // Hide the cache layout.
                    fragment.cacheLayout.setVisibility(View.GONE);
                }
                // Release the wake lock.
                if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.release();
                }
                break;
            case 223:
                // Update the cache info view.
                Integer percent = (Integer) msg.obj;
                fragment.cacheProgress.setProgress(percent);
                fragment.cacheText.setText(percent + "%");
                break;
            case 115: // play error
                // This default tip stays for URLs that don't start with "http"; only those URLs
                // check connectivity and the video status.
                String tip = "视频加载失败";
                if (fragment.videoUrl.startsWith("http")) {
                    if (Connectivity.isConnected()) {
                        // A status of 0 shows its own toast and brings back the cover, start
                        // button and shadow. The break leaves the whole switch, so the shared
                        // toast below is not shown a second time.
                        if (fragment.video.getStatus() != null && fragment.video.getStatus() == 0) {
                            tip = fragment.getString(R.string.video_not_start);
                            Toast.makeText(fragment.getActivity(), tip, Toast.LENGTH_SHORT).show();
                            fragment.coverImage.setVisibility(View.VISIBLE);
                            fragment.startPlayButton.setVisibility(View.VISIBLE);
                            fragment.shadowView.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            tip = fragment.getString(R.string.load_data_error);
                        }
                    } else {
                        tip = fragment.getString(R.string.network_not_connect);
                    }
                }
                Toast.makeText(fragment.getActivity(), tip, Toast.LENGTH_SHORT).show();
                if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.release();
                }
                break;
            case 112:
                fragment.hideControls();
                break;
            case 113: // playing started
                fragment.completeText.setVisibility(View.GONE);
                fragment.pauseButton.setImageResource(R.drawable.video_pb_btn_pause);
                // The lock is acquired only when it is not held, so one release on completion or
                // error is enough to free it.
                if (fragment.wakeLock != null && !fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.acquire();
                }
                break;
            case 119:
                // Update the play info.
                fragment.seekBar.setMax(fragment.videoView.getDuration());
                Log.e("VideoTime",fragment.videoView.getDuration()+"");
                fragment.seekBar.setProgress(fragment.videoView.getCurrentPosition());
                fragment.watchTimeText.setText(TimeFormat.formatMinutesSeconds(fragment.videoView.getCurrentPosition()));
                fragment.videoTime.setText(TimeFormat.formatMinutesSeconds(fragment.duration));
                break;
        }
    }
}
