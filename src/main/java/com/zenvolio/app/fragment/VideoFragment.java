/*
 * Plays a video in a BVideoView with a tap-toggled controller, a seek bar for on-demand videos,
 * buffer progress, and a portrait or landscape layout. Playback starts through message 0 on
 * playerHandler, whose background thread waits until playerState is idle. The player's callbacks
 * then post message codes to uiHandler, so views change only on the UI thread. playerState and
 * lock are shared between those threads, while playbackStopped decides whether the controller may
 * hide and whether the pause button restarts playback. onCreateView must run first, because it
 * creates the views, handlers and event thread that the other methods use.
 */
package com.zenvolio.app.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cyberplayer.core.BVideoView;
import com.baidu.cyberplayer.core.BVideoView.OnCompletionListener;
import com.baidu.cyberplayer.core.BVideoView.OnErrorListener;
import com.baidu.cyberplayer.core.BVideoView.OnInfoListener;
import com.baidu.cyberplayer.core.BVideoView.OnPlayingBufferCacheListener;
import com.baidu.cyberplayer.core.BVideoView.OnPreparedListener;
import com.zenvolio.app.activity.VideoPlayActivity;
import com.zenvolio.app.bean.Video;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

import java.util.Timer;

/**
 * The fragment registers itself for every listener the player, seek bar and controls need, so all
 * of their callbacks land in this one class.
 */
public class VideoFragment extends BaseFragment implements android.view.View.OnClickListener, android.view.View.OnTouchListener, android.widget.SeekBar.OnSeekBarChangeListener, OnCompletionListener, OnErrorListener, OnInfoListener, OnPlayingBufferCacheListener, OnPreparedListener {
    private int screenWidth;
    /**
     * Total length cached in onPrepared for the time label that message 119 sets.
     */
    int duration;
    Video video;
    SeekBar seekBar;
    TextView watchTimeView;
    TextView videoTimeView;
    private LinearLayout controllerView;
    ImageView pauseButton;
    TextView completeView;
    RelativeLayout cacheLayout;
    TextView cacheText;
    ProgressBar cacheProgress;
    private LinearLayout seekTimeLayout;
    private ImageView changeScreenButton;
    private RelativeLayout videoHolder;
    BVideoView videoView;
    private RelativeLayout.LayoutParams videoLayoutParams;
    PowerManager.WakeLock wakeLock;
    /**
     * Bound to eventThread's looper, so PlayerThreadHandler can block on lock without freezing the
     * UI.
     */
    private Handler playerHandler;
    private HandlerThread eventThread;
    PlayerUiHandler uiHandler;
    private Timer progressTimer;
    /**
     * Monitor that guards playerState between the event thread's wait and the notify calls in the
     * completion and error callbacks.
     */
    final Object lock = new Object();
    /**
     * Position read back from preferences or saved in onPause, stored under the videoPath key.
     */
    int playPosition;
    String videoPath;
    boolean isLive = false;
    /**
     * True between onPause and onResume; message 221 skips the completion UI while it is set.
     */
    boolean isPaused = false;
    /**
     * When true, on-demand videos save their position under the videoPath key and resume from it.
     */
    boolean rememberPosition = true;
    private boolean isLandscape = false;
    private boolean showChangeScreen = true;
    /**
     * True after a completion or an error until the next onPrepared; it keeps the controls visible
     * and makes the pause button restart playback.
     */
    boolean playbackStopped = false;
    /**
     * Starts idle, so the first message 0 does not wait.
     */
    PlayerState playerState;

    public VideoFragment() {
        playerState = PlayerState.PLAYER_IDLE;
    }

    /**
     * rememberPosition is set directly on the new instance; only the video goes into the
     * arguments, under the key that onCreateView reads.
     */
    public static VideoFragment newInstance(Video video, boolean rememberPosition) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_obj", video);
        fragment.setArguments(bundle);
        fragment.rememberPosition = rememberPosition;
        return fragment;
    }

    /**
     * Wraps a plain URL as a non-live Video, so it plays as on-demand with the seek bar and a
     * remembered position.
     */
    public static VideoFragment newInstanceFromUrl(String videoUrl, String videoImg, boolean showChangeScreen, boolean rememberPosition) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        Video video = new Video();
        video.setVodM3u8(videoUrl);
        video.setLive(false);
        video.setCover(videoImg);
        video.setTitle("");
        bundle.putSerializable("video_obj", video);
        fragment.setArguments(bundle);
        if (!showChangeScreen) {
            fragment.setShowChangeScreen(false);
        }
        fragment.rememberPosition = rememberPosition;
        return fragment;
    }

    final void showController() {
        controllerView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing once playback has stopped, so the controls stay up for a restart.
     */
    final void hideController() {
        if (!playbackStopped) {
            controllerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only a VideoPlayActivity host is told about the orientation; other hosts are not.
     */
    private void notifyOrientation(boolean isLandscape) {
        if (getActivity() instanceof VideoPlayActivity) {
            ((VideoPlayActivity) getActivity()).setTopBarVisible(isLandscape);
        }
    }

    private void initViews() {
        screenWidth = ScreenUtils.getScreenWidth();
        videoHolder = (RelativeLayout) rootView.findViewById(R.id.video_holder_view);
        videoView = new BVideoView(getActivity());
        videoHolder.addView(videoView);
        controllerView = (LinearLayout) rootView.findViewById(R.id.video_controller);
        controllerView.setOnTouchListener(new VideoControllerTouchListener(this));
        seekTimeLayout = (LinearLayout) rootView.findViewById(R.id.seek_time);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnPlayingBufferCacheListener(this);
        videoView.setDecodeMode(1);
        videoView.setRetainLastFrame(true);
        videoHolder.setOnTouchListener(this);
        changeScreenButton = (ImageView) rootView.findViewById(R.id.change_screen);
        pauseButton = (ImageView) rootView.findViewById(R.id.pause);
        pauseButton.setOnClickListener(this);
        changeScreenButton.setOnClickListener(this);
        watchTimeView = (TextView) rootView.findViewById(R.id.watch_time);
        videoTimeView = (TextView) rootView.findViewById(R.id.video_time);
        completeView = (TextView) rootView.findViewById(R.id.video_complete_tv);
        seekBar = (SeekBar) rootView.findViewById(R.id.sb);
        seekBar.setOnSeekBarChangeListener(this);
        cacheLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cache);
        cacheText = (TextView) rootView.findViewById(R.id.tv_cache);
        cacheProgress = (ProgressBar) rootView.findViewById(R.id.pb_cache);
        if (isLandscape) {
            setLandscape();
            changeScreenButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seekTimeLayout.getLayoutParams();
            layoutParams.rightMargin = ScreenUtils.dpToPx(8.0F);
            seekTimeLayout.setLayoutParams(layoutParams);
        } else {
            setPortrait();
        }
    }

    /**
     * Cancelling the Timer also stops its scheduled ProgressTimerTask; a null timer means none was
     * started.
     */
    private void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    private void setLandscape() {
        CommonUtils.hideSoftInput(getActivity());
        // Fills the parent in both directions; onClick relies on this MATCH_PARENT height to tell
        // landscape from portrait.
        videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoHolder.setLayoutParams(videoLayoutParams);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        notifyOrientation(true);
    }

    private void setPortrait() {
        CommonUtils.hideSoftInput(getActivity());
        // Portrait height is three quarters of the screen width; for example, a screen 1080 px
        // wide gives a holder 810 px tall.
        videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.75));
        videoHolder.setLayoutParams(videoLayoutParams);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        notifyOrientation(false);
    }

    public void setShowChangeScreen(boolean showChangeScreen) {
        this.showChangeScreen = showChangeScreen;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pause:
                // After a completion or an error, the button restarts playback through the event
                // thread instead of resuming.
                if (playbackStopped) {
                    playerHandler.sendEmptyMessage(0);
                    return;
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                    pauseButton.setImageResource(R.drawable.video_pb_btn_play);
                    return;
                } else {
                    videoView.resume();
                    pauseButton.setImageResource(R.drawable.video_pb_btn_pause);
                    return;
                }
            case R.id.change_screen:
                // The holder's height acts as the orientation flag: any height other than
                // MATCH_PARENT means portrait, so the click switches to landscape.
                if (videoLayoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    setLandscape();
                    return;
                } else {
                    setPortrait();
                    return;
                }
        }
    }

    @Override
    public void onCompletion() {
        // Marks the state idle under the lock and wakes a PlayerThreadHandler that may be waiting
        // to start the next playback, then hands the UI work to message 221.
        synchronized (lock) {
            playerState = PlayerState.PLAYER_IDLE;
            lock.notify();
        }
        uiHandler.sendEmptyMessage(221);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_live, container, false);
        // The wake lock is acquired on prepare and released on stop, error or destroy.
        wakeLock = ((PowerManager) getActivity().getSystemService("power")).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "LiveVideoActivity");
        BVideoView.setAKSK("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY");
        initViews();
        eventThread = new HandlerThread("Event", 10);
        // The thread must be started before getLooper can return the looper that playerHandler
        // needs.
        eventThread.start();
        playerHandler = new PlayerThreadHandler(this, eventThread.getLooper());
        uiHandler = new PlayerUiHandler(this);
        video = (Video) getArguments().getSerializable("video_obj");
        if (video != null) {
            isLive = video.isLive();
            // Live videos play the index playlist URL; all others play the on-demand URL.
            videoPath = isLive ? video.getIndexM3u8() : video.getVodM3u8();
            // Warns about mobile data only for http sources.
            if (NetworkDetectorReceiver.isNetworkAvailable() && !Connectivity.isConnectedWifi() && !TextUtils.isEmpty(videoPath) && videoPath.startsWith("http")) {
                Toast.makeText(getActivity(), R.string.network_is_not_wifi, Toast.LENGTH_LONG).show();
            }
            // Live streams keep the seek and time row invisible but still laid out; on-demand
            // videos show it and give the controller a background colour.
            if (isLive) {
                seekTimeLayout.setVisibility(View.INVISIBLE);
            } else {
                seekTimeLayout.setVisibility(View.VISIBLE);
                controllerView.setBackgroundColor(getResources().getColor(R.color.video_controll_bg));
            }
        }
        // Without the change-screen button, the time row takes an 8 dp right margin, the same as
        // in the landscape setup.
        if (!showChangeScreen) {
            changeScreenButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seekTimeLayout.getLayoutParams();
            layoutParams.rightMargin = ScreenUtils.dpToPx(8.0F);
            seekTimeLayout.setLayoutParams(layoutParams);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending message code so no handler touches views after they are gone, then
        // stops the event thread and the progress timer.
        uiHandler.removeMessages(112);
        uiHandler.removeMessages(113);
        uiHandler.removeMessages(115);
        uiHandler.removeMessages(221);
        uiHandler.removeMessages(119);
        uiHandler.removeMessages(223);
        playerHandler.removeMessages(0);
        uiHandler.removeMessages(224);
        eventThread.quit();
        cancelProgressTimer();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public boolean onError(int what, int extra) {
        // The same idle-and-notify handoff as onCompletion; message 115 then shows the error hint.
        synchronized (lock) {
            playerState = PlayerState.PLAYER_IDLE;
            lock.notify();
        }
        uiHandler.sendEmptyMessage(115);
        return true;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        // Codes other than 701 also post 702, which hides the cache layout.
        switch (what) {
            case 701:
                uiHandler.sendEmptyMessage(701);
                break;
            case 702:
                uiHandler.sendEmptyMessage(702);
                break;
            default:
                uiHandler.sendEmptyMessage(702);
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Saves the position of on-demand videos under the path key, so message 0 can seek back to
        // it on resume.
        if (!isLive && !TextUtils.isEmpty(videoPath) && rememberPosition) {
            playPosition = videoView.getCurrentPosition();
            PreferenceUtil.putInt(videoPath, playPosition);
        }
        if (playerState == PlayerState.PLAYER_PREPARED) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onPlayingBufferCache(int percent) {
        // The percent is boxed into obj and applied later by the UI handler on the UI thread.
        Message message = uiHandler.obtainMessage();
        message.obj = percent;
        message.what = 223;
        uiHandler.sendMessage(message);
    }

    @Override
    public void onPrepared() {
        playerState = PlayerState.PLAYER_PREPARED;
        uiHandler.sendEmptyMessage(112);
        // Message 112 hides the controls, and message 113 shows the pause icon and takes the wake
        // lock.
        uiHandler.sendEmptyMessage(113);
        if (!isLive) {
            ProgressTimerTask progressTask = new ProgressTimerTask(this);
            // Any earlier timer is cancelled first, so only one task posts 119 each second.
            cancelProgressTimer();
            progressTimer = new Timer();
            progressTimer.schedule(progressTask, 0L, 1000L);
        }
        videoView.showCacheInfo(false);
        duration = videoView.getDuration();
        // Clearing playbackStopped lets the controller hide automatically again and makes the
        // pause button toggle.
        playbackStopped = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the programmatic updates from message 119 also fire this callback
        // and must not seek.
        if (fromUser) {
            watchTimeView.setText(TimeFormat.formatMinutesSeconds(progress));
            videoView.seekTo(progress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Each resume posts a fresh start through message 0, unless playback had stopped; in that
        // case playback waits for the pause button.
        if (!TextUtils.isEmpty(videoPath) && !playbackStopped) {
            playerHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancelling the pending hide keeps the controls up while the user drags.
        uiHandler.removeMessages(112);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Once dragging ends, the controls hide after 4 seconds unless something cancels message
        // 112 first.
        uiHandler.sendEmptyMessageDelayed(112, 4000L);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean ret = false;
        // Down toggles the controls, and up schedules hiding them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            uiHandler.removeMessages(112);
            if (controllerView.getVisibility() == View.GONE) {
                showController();
            } else {
                hideController();
            }
            // On each press, the host VideoPlayActivity also gets resetComments called.
            if (getActivity() instanceof VideoPlayActivity) {
                ((VideoPlayActivity) getActivity()).resetComments();
            }
            // Returning true for the press is what lets the later release event arrive here and
            // schedule the 4-second hide.
            ret = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            uiHandler.sendEmptyMessageDelayed(112, 4000L);
        }
        return ret;
    }
}
