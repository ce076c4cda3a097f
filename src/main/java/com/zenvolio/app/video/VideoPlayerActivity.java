/*
 * Plays a video in one of two modes, chosen by EXTRA_NO_CONTROL. Bare mode hides all controls,
 * locks portrait, sets its source in onCreate, and installs completion and error listeners plus,
 * with EXTRA_CAN_SKIP, a touch listener. Full mode sets its source in onResume. It uses a local
 * copy of the url found in the database or the video directory, or else starts a download behind a
 * progress panel. Taps on the touch panel slide the top and bottom bars in and out. The seek bar
 * is refreshed through MSG_REFRESH_PROGRESS_BAR messages on the handler. The top-right menu sends,
 * saves, favourites or publishes the video. onPause stops the refresh and cancels the download,
 * and onDestroy clears the handler and timer.
 */
package com.zenvolio.app.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvarel.api.request.CollectAddCall;
import com.garvarel.api.request.CollectAddRequest;
import com.zenvolio.app.activity.ChooseConversationActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.network.download.DownloadHelper;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.InterestMenuChecker;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class VideoPlayerActivity extends NavigationBarActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Intent extra keys read in onCreate; callers must put their values under these exact strings.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_LOCAL_PATH = "extra_local_path";
    public static final String EXTRA_URI = "extra_uri";
    public static final String EXTRA_NO_CONTROL = "extra_no_control";
    public static final String EXTRA_CAN_SKIP = "extra_can_skip";
    public static final String EXTRA_AFTER_TO_MAIN = "extra_after_to_main";
    public static final String EXTRA_CAN_ADD_TO_FAVORITES = "extra_can_add_to_favorites";
    public static final String EXTRA_NO_CLICK = "extra_no_click";
    public static final String VIDEO_LENGTH = "video_length";
    public static final String EXTRA_THUMB_URL = "extra_thumb_url";
    public static final String EXTRA_IS_FROM_OTHER_CHAT_WOLRD = "extra_is_from_other_chat_world";

    /**
     * Message code for the periodic seek bar refresh. It is sent when playback starts or a seek
     * ends, and removed whenever playback pauses, a seek begins or the activity pauses.
     */
    private static final int MSG_REFRESH_PROGRESS_BAR = 1;

    /**
     * Starts at Hide because full mode makes both bars invisible in onCreate. Idle marks an
     * animation in progress, and touch panel taps are ignored while it lasts.
     */
    ControlVisibility controlState = ControlVisibility.Hide;
    /**
     * Runs PlaybackPollTask during a download and is cancelled in onDestroy.
     */
    Timer timer = new Timer();

    private boolean noClick;
    private boolean fromOtherChat;
    private boolean canAddToFavorites;

    ImageButton playPauseButton;
    View topPanel;
    View touchPanel;
    View bottomBar;
    private SeekBar seekBar;
    ProgressBar progressBar;
    View progressPanel;
    ImageView downloadingBg;
    TextView progressText;
    TextView tipsText;
    private TextView durationText;
    private TextView currentTimeText;
    CenterCropVideoView videoView;

    private String[] tipTexts;
    private boolean showFirstPublishTip = false;

    boolean noControl;
    String url;
    String thumbUrl;
    long videoLength;
    String localPath;
    String playPath;
    /**
     * Set once a download starts; from then on the bottom bar is left out of the show and hide
     * animations.
     */
    boolean downloading;
    /**
     * Guards finishPlayback so that a second call does not set the result again or start
     * MainActivity twice.
     */
    boolean finishRequested;
    /**
     * True while the user drags the seek bar, so updateProgress leaves the thumb alone.
     */
    boolean seeking;
    Handler handler = new ProgressHandler(this);
    /**
     * Cancelled in onPause.
     */
    com.lidroid.xutils.http.HttpHandler<java.io.File> downloadTask;

    final com.lidroid.xutils.http.HttpHandler<java.io.File> downloadVideo(String videoUrl, String targetUrl) {
        // The file is downloaded to the target path with "temp" appended, and the callback
        // receives both paths.
        String localUrl = targetUrl + "temp";
        return DownloadHelper.download(videoUrl, localUrl, new VideoDownloadCallback(this, localUrl, targetUrl));
    }

    private String formatTime(int timeMs) {
        // For example, 3725000 ms gives 1:02:05 and 65000 ms gives 01:05; the hour field appears
        // only from one hour up.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    final void finishPlayback() {
        if (!finishRequested) {
            finishRequested = true;
            setResult(RESULT_OK);
            // With EXTRA_AFTER_TO_MAIN set, MainActivity is started before this activity finishes.
            if (getIntent().getBooleanExtra(EXTRA_AFTER_TO_MAIN, false)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    void submitVideo(String url, String thumbUrl, int duration) {
        CollectAddRequest request = new CollectAddRequest(AppApplication.getAccessToken());
        request.setType(4);
        Map<String, String> videoMap = new HashMap();
        /**
         * "videoUrl":视频的url
         * "videoImageUrl":视频的缩略图,
         * "videoLength":视频长度
         */
        LogHelper.log("mm", "videoUrl = " + url + " videoImageUrl = " + thumbUrl);
        videoMap.put("videoUrl", url);
        videoMap.put("videoImageUrl", thumbUrl);
        // The length is stored as a decimal string inside the JSON content.
        videoMap.put("videoLength", "" + duration);
        request.setCollectContent(new JSONObject(videoMap).toString());
        request.setCollectCreatorId(AppApplication.getUserRole(getBindIid()).getId());
        // The url also serves as the unique key. Responses go to CollectResponseListener or
        // CollectErrorListener.
        request.setUniqKey(url);
        executeRequest(new CollectAddCall(request, new CollectResponseListener(this, this), new CollectErrorListener(this, this)));
    }

    void shareToChat(String imageUrl, String videoUrl, long duration) {
        // Opens the conversation chooser with type 9 and the video's thumbnail, url and length as
        // extras.
        Intent intent = new Intent(this, ChooseConversationActivity.class);
        intent.putExtra("type", 9);
        intent.putExtra("iamgeUrl", imageUrl);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("video_length", duration);
        startActivity(intent);
    }

    private void togglePlayPause() {
        // The refresh message is queued only while playing, so the seek bar stops updating once
        // paused.
        if (videoView.isPlaying()) {
            handler.removeMessages(MSG_REFRESH_PROGRESS_BAR);
            videoView.pause();
        } else {
            handler.sendEmptyMessage(MSG_REFRESH_PROGRESS_BAR);
            videoView.start();
        }
        updatePlayPauseIcon();
    }

    final void updatePlayPauseIcon() {
        if (videoView.isPlaying()) {
            playPauseButton.setImageResource(R.drawable.video_player_pause);
        } else {
            playPauseButton.setImageResource(R.drawable.video_player_play);
        }
    }

    final int updateProgress() {
        int position = 0;
        if (!seeking) {
            // Adding 500 rounds to the nearest second, so 44600 ms gives 45.
            position = (videoView.getCurrentPosition() + 500) / 1000;
            int duration = videoView.getDuration() / 1000;
            if (videoView.getDuration() > 0) {
                // Seek bar progress is in thousandths of the duration, so 45 s of 90 gives 500.
                // The zero check covers durations under one second, which round down to 0 seconds.
                long pos = duration == 0 ? 0 : position * 1000 / duration;
                seekBar.setProgress((int) pos);
                updatePlayPauseIcon();
            }
            int percent = videoView.getBufferPercentage();
            // The buffer percent is moved onto the same thousandths scale, so 37 becomes 370.
            seekBar.setSecondaryProgress(percent * 10);
            durationText.setText(formatTime(videoView.getDuration()));
            currentTimeText.setText(formatTime(videoView.getCurrentPosition()));
        }
        // Returns the rounded position in seconds, or 0 while seeking.
        return position;
    }

    @Override
    public void onBackPressed() {
        // In bare mode the back key is ignored.
        if (!this.noControl)
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_player_content:
                // With the publish tip flag set, the tip image is shown and PlayerStartRunnable is
                // posted 2000 ms later, instead of finishing.
                if(showFirstPublishTip){
                    findViewById(R.id.ivFirstPublish).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new PlayerStartRunnable(this),2000);
                }else {
                    finishPlayback();
                }
                break;
            case R.id.topLeftBtn:
                finish();
                break;
            case R.id.playOrPause:
                togglePlayPause();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.topRightBtn:
                // Playback is paused while the menu is open, and isPlay tells DialogCancelListener
                // that it was playing.
                boolean isPlay = false;
                if (videoView.isPlaying()) {
                    handler.removeMessages(MSG_REFRESH_PROGRESS_BAR);
                    videoView.pause();
                    isPlay = true;
                    updatePlayPauseIcon();
                }
                ListDialogBuilder listDialogBuilder = new ListDialogBuilder().show(this);
                // Sending to a friend needs an http url. Favourites and publishing are hidden for
                // videos from another chat, and publishing is also hidden when InterestMenuChecker
                // reports the menu valid.
                if (!TextUtils.isEmpty(url) && url.startsWith("http"))
                    listDialogBuilder.addItem("发送给朋友", new PlayerDialogClickListener(this, listDialogBuilder));
                listDialogBuilder.addItem("保存到手机", new SaveVideoClickListener(this, listDialogBuilder));
                if (!fromOtherChat && canAddToFavorites)
                    listDialogBuilder.addItem("收藏", new ShareVideoClickListener(this, listDialogBuilder));
                if (!fromOtherChat && !InterestMenuChecker.isMenuValid(getBindIid()))
                    listDialogBuilder.addItem("分享到动态", new PublishVideoClickListener(this, listDialogBuilder));
                listDialogBuilder.getDialog().setOnCancelListener(new DialogCancelListener(this, isPlay));
                break;
            case R.id.touchPanel:
                // From Show, the state goes to Idle and both bars slide out over 400 ms;
                // HideControlsAnimatorListener sits on the top animation only. From Hide, the
                // state goes to Idle, the bars are made invisible, and posted runnables show them.
                // A tap while Idle does nothing.
                if (controlState == ControlVisibility.Show) {
                    controlState = ControlVisibility.Idle;
                    if (!downloading) {
                        ObjectAnimator bottomBottomMove = ObjectAnimator.ofFloat(bottomBar, "translationY",
                                0, bottomBar.getHeight());
                        ObjectAnimator bottomAlpha = ObjectAnimator.ofFloat(bottomBar, "alpha", 1f, 0);
                        AnimatorSet bottomAnim = new AnimatorSet();
                        bottomAnim.play(bottomBottomMove).with(bottomAlpha);
                        bottomAnim.setDuration(400);
                        bottomAnim.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
                        bottomAnim.start();
                    }
                    ObjectAnimator topTopMove = ObjectAnimator.ofFloat(topPanel, "translationY", 0, -topPanel.getHeight());
                    ObjectAnimator topAlpha = ObjectAnimator.ofFloat(topPanel, "alpha", 1f, 0);

                    AnimatorSet topAnim = new AnimatorSet();
                    topAnim.play(topTopMove).with(topAlpha);
                    topAnim.setDuration(400);
                    topAnim.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
                    topAnim.addListener(new HideControlsAnimatorListener(this));
                    topAnim.start();
                } else if (controlState == ControlVisibility.Hide) {
                    controlState = ControlVisibility.Idle;
                    if (!downloading) {
                        bottomBar.setVisibility(View.INVISIBLE);
                        bottomBar.post(new ShowBottomBarRunnable(this));
                    }
                    topPanel.setVisibility(View.INVISIBLE);
                    topPanel.post(new ShowTopBarRunnable(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFitsSystemWindows(false);
        shouldKitkatStatusBarTint(false);
        setContentView(R.layout.activity_video_player);
        setNavigationBarVisible(false);
        canAddToFavorites = getIntent().getBooleanExtra(EXTRA_CAN_ADD_TO_FAVORITES, false);
        noClick = getIntent().getBooleanExtra(EXTRA_NO_CLICK, false);
        // When the extra is absent, fromOtherChat keeps its default of false.
        if (getIntent().getExtras().containsKey(EXTRA_IS_FROM_OTHER_CHAT_WOLRD))
            fromOtherChat = getIntent().getBooleanExtra(EXTRA_IS_FROM_OTHER_CHAT_WOLRD, false);
        url = getIntent().getStringExtra(EXTRA_URL);
        thumbUrl = getIntent().getStringExtra(EXTRA_THUMB_URL);
        videoLength = getIntent().getLongExtra(VIDEO_LENGTH, 0L);
        String uri = getIntent().getStringExtra(EXTRA_URI);
        localPath = getIntent().getStringExtra(EXTRA_LOCAL_PATH);
        topPanel = findViewById(R.id.topPanel);
        bottomBar = findViewById(R.id.bottomBar);
        touchPanel = findViewById(R.id.touchPanel);
        noControl = getIntent().getBooleanExtra(EXTRA_NO_CONTROL, false);
        tipTexts = getResources().getStringArray(R.array.video_tips);
        tipsText = (TextView) findViewById(R.id.tips);
        videoView = (CenterCropVideoView) findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // Bare mode sets its source here, while full mode waits for onResume.
        if (noControl) {
            topPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            if (getIntent().getBooleanExtra(EXTRA_CAN_SKIP, false))
                videoView.setOnTouchListener(new TouchFinishListener(this));
            videoView.setOnCompletionListener(new CompletionListener(this));
            videoView.setOnErrorListener(new ErrorFinishListener(this));
            videoView.setVisibility(View.VISIBLE);
            if (uri != null)
                videoView.setVideoURI(Uri.parse(uri));
            else
                videoView.setVideoPath(localPath);
        } else {
            // In full mode, errors go to ErrorRetryListener and the controls start invisible to
            // match controlState Hide.
            videoView.setOnErrorListener(new ErrorRetryListener(this));
            playPauseButton = (ImageButton) findViewById(R.id.playOrPause);
            durationText = (TextView) findViewById(R.id.time);
            currentTimeText = (TextView) findViewById(R.id.currentTime);
            seekBar = (SeekBar) findViewById(R.id.seekBar);
            TextView topLeftBtn = (TextView) findViewById(R.id.topLeftBtn);
            ImageView topRightBtn = (ImageView) findViewById(R.id.topRightBtn);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            progressPanel = findViewById(R.id.progressPanel);
            progressText = (TextView) findViewById(R.id.progressTv);
            topPanel.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);
            downloadingBg = (ImageView) findViewById(R.id.downloadingBgImg);
            findViewById(R.id.cancel).setOnClickListener(this);
            playPauseButton.setOnClickListener(this);
            seekBar.setOnSeekBarChangeListener(this);
            topLeftBtn.setOnClickListener(this);
            // With EXTRA_NO_CLICK, the menu button is hidden and gets no listener.
            if (!noClick)
                topRightBtn.setOnClickListener(this);
            else {
                topRightBtn.setVisibility(View.GONE);
            }
            touchPanel.setOnClickListener(this);
            videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and posted runnable, so none of them runs
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (timer != null)
            timer.cancel();
    }


    @Override
    protected void onPause() {
        // playPauseButton is null in bare mode, where it is never looked up.
        handler.removeMessages(MSG_REFRESH_PROGRESS_BAR);
        if (playPauseButton != null)
            playPauseButton.setImageResource(R.drawable.video_player_play);
        super.onPause();
        // A download in progress is cancelled whenever the activity leaves the foreground.
        if (downloadTask != null)
            downloadTask.cancel();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            // The cast to long makes the multiply run in long, so duration*1000 cannot overflow
            // int.
            long newPosition = (long) videoView.getDuration() * progress / 1000L;
            // Thousandths map back to milliseconds: progress 250 on a 90000 ms video seeks to
            // 22500 ms.
            videoView.seekTo((int) newPosition);
            currentTimeText.setText(formatTime((int) newPosition));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBarAndNavigationBar();
        // Runs on every resume, so returning to the activity resolves the source again.
        if (noControl)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            if (url != null) {
                // This local variable shadows the field localPath. The lookup order is the
                // database mapping, then the video directory, then a download.
                String localPath = CommonDbUtils.getLocalPathByServerUrl(url);
                if (localPath != null) {
                    videoView.setVisibility(View.VISIBLE);
                    touchPanel.setVisibility(View.VISIBLE);
                    playPath = localPath;
                    videoView.setVideoPath(playPath);
                } else {
                    // The cached file is named after the url's last path segment, for example
                    // clip.mp4 for a url ending in /clip.mp4.
                    String videoFileName = StoragePaths.videoPath + url.substring(url.lastIndexOf("/") + 1);
                    File videoFile = new File(videoFileName);
                    if (videoFile.exists()) {
                        videoView.setVisibility(View.VISIBLE);
                        touchPanel.setVisibility(View.VISIBLE);
                        playPath = videoFileName;
                        videoView.setVideoPath(playPath);
                    } else {
                        File videoDir = new File(StoragePaths.videoPath);
                        if (!videoDir.exists()) {
                            videoDir.mkdirs();
                        }
                        downloading = true;
                        downloadingBg.setVisibility(View.VISIBLE);
                        progressPanel.setVisibility(View.VISIBLE);
                        tipsText.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.VISIBLE);
                        // The poll task starts at once and repeats every 5000 ms. The target file
                        // name goes to VideoSwapAnimListener on the 700 ms fade-in of the progress
                        // panel.
                        timer.schedule(new PlaybackPollTask(this), 0, 5000);
                        ObjectAnimator progressTopMove = ObjectAnimator.ofFloat(progressPanel, "alpha",
                                0, 1f);
                        progressTopMove.setDuration(700);
                        progressTopMove.addListener(new VideoSwapAnimListener(this, videoFileName));
                        progressTopMove.start();

                        ObjectAnimator tipAlphaAnim = ObjectAnimator.ofFloat(tipsText, "alpha", 0, 1f);
                        tipAlphaAnim.setDuration(700);
                        tipAlphaAnim.start();

                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(progressText, "alpha", 0, 1f);
                        alphaAnimator.setDuration(700);
                        alphaAnimator.start();
                    }
                }
            } else if (localPath != null) {
                // Without a url, the local path is played directly and the menu button is hidden.
                findViewById(R.id.topRightBtn).setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                touchPanel.setVisibility(View.VISIBLE);
                videoView.setVideoPath(localPath);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Stops the refresh so it cannot move the thumb under the user's finger.
        seeking = true;
        handler.removeMessages(MSG_REFRESH_PROGRESS_BAR);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        seeking = false;
        // Refreshes once at the new position before restarting the periodic refresh.
        updateProgress();
        updatePlayPauseIcon();
        handler.sendEmptyMessage(MSG_REFRESH_PROGRESS_BAR);
    }
}
