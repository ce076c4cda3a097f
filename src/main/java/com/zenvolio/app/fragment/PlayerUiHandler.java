/*
 * Applies player events to the fragment's views on the thread that created this handler, which is
 * the UI thread because VideoFragment builds it in onCreateView. The player callbacks and
 * ProgressTimerTask post message codes here instead of touching views from their own threads. It
 * also keeps the wake lock in step with playback: it is acquired on prepare and released on error
 * or completion.
 */
package com.zenvolio.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

class PlayerUiHandler extends Handler {

    final VideoFragment fragment;

    PlayerUiHandler(VideoFragment videoFragment) {
        super();
        fragment = videoFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            // Hides the controls; hideController ignores this while playbackStopped is set.
            case 112:
                fragment.hideController();
                break;

            case 113:
                fragment.completeView.setVisibility(View.GONE);
                fragment.pauseButton.setImageResource(R.drawable.video_pb_btn_pause);
                // Acquires only when the lock is not already held, so repeated prepares do not
                // stack holds.
                if (fragment.wakeLock != null && !fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.acquire();
                }
                break;

            case 115:
                String hint;
                // Chooses the hint. For an http path with the network up, a video whose status is
                // 0 gets its own hint and returns at once, which skips the rest of this case.
                // Other http failures get load_data_error or network_not_connect, and non-http
                // paths get a fixed string.
                if (fragment.videoPath.startsWith("http")) {
                    if (NetworkDetectorReceiver.isNetworkAvailable()) {
                        if (fragment.video.getStatus() != null && fragment.video.getStatus().intValue() == 0) {
                            hint = fragment.getString(R.string.video_not_start);
                            Toast.makeText(fragment.getActivity(), hint, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        hint = fragment.getString(R.string.load_data_error);
                    } else {
                        hint = fragment.getString(R.string.network_not_connect);
                    }
                } else {
                    hint = "视频加载失败";
                }
                Toast.makeText(fragment.getActivity(), hint, Toast.LENGTH_SHORT).show();
                if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.release();
                }
                // Keeps the controls shown and marks playback as stopped, so the pause button
                // restarts playback through message 0.
                fragment.showController();
                fragment.playbackStopped = true;
                break;

            case 119:
                // The seek bar's range and position both come from the player, so user drags map
                // directly to seekTo positions.
                fragment.seekBar.setMax(fragment.videoView.getDuration());
                fragment.seekBar.setProgress(fragment.videoView.getCurrentPosition());
                fragment.watchTimeView.setText(TimeFormat.formatMinutesSeconds(fragment.videoView.getCurrentPosition()));
                fragment.videoTimeView.setText(TimeFormat.formatMinutesSeconds(fragment.duration));
                break;

            case 221:
                // A live stream that ends without network only shows a toast; the complete view
                // and the controller are left as they are.
                if (fragment.isLive && !NetworkDetectorReceiver.isNetworkAvailable()) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_not_connect), Toast.LENGTH_SHORT).show();
                } else {
                    // While the fragment is paused the completion UI is skipped, but the cache
                    // layout is still hidden.
                    if (!fragment.isPaused) {
                        if (!fragment.isLive) {
                            fragment.completeView.setText(R.string.video_play_complete);
                            fragment.completeView.setVisibility(View.VISIBLE);
                            fragment.pauseButton.setImageResource(R.drawable.video_pb_btn_play);
                            if (fragment.rememberPosition) {
                                // Resets the stored position so the next start of this video
                                // begins at 0.
                                PreferenceUtil.putInt(fragment.videoPath, 0);
                            }
                        } else {
                            fragment.completeView.setText(R.string.live_video_play_complete);
                            fragment.completeView.setVisibility(View.VISIBLE);
                        }
                        fragment.showController();
                        fragment.playbackStopped = true;
                    }
                    fragment.cacheLayout.setVisibility(View.GONE);
                }
                // Released in both branches, so the screen may turn off once playback ends.
                if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.release();
                }
                break;

            case 701:
                fragment.cacheLayout.setVisibility(View.VISIBLE);
                break;

            case 702:
                fragment.cacheLayout.setVisibility(View.GONE);
                break;

            case 223:
                // The buffer percent arrives boxed in obj from onPlayingBufferCache; for example,
                // 45 shows as 45%.
                Integer integer = (Integer) message.obj;
                fragment.cacheProgress.setProgress(integer.intValue());
                fragment.cacheText.setText((new StringBuilder()).append(integer).append("%").toString());
                break;

            case 224:
                // Reposts itself every 10 seconds and does nothing else, so once sent it repeats
                // until onDestroyView removes it.
                sendEmptyMessageDelayed(224, 10000L);
                break;
        }
    }
}
