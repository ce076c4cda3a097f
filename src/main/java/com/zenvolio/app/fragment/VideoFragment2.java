/*
 * Video player fragment that embeds a BVideoView under overlay controls for play, pause, seek,
 * orientation, back and an options menu. newInstance stores a VOD Video and its length in the
 * arguments and sets display flags on the instance. onCreateView reads these, builds the views and
 * starts a background HandlerThread whose handler receives play requests as message 0, while
 * uiHandler receives numeric codes from player callbacks. Completion and error reset playerState
 * under lock and notify waiters, and preparation starts a one-second progress timer for VOD.
 * onPause saves the position per URL, and onDestroyView clears pending messages, the thread, the
 * timer and the wake lock.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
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
import com.bumptech.glide.Glide;
import com.garvarel.api.request.CollectAddCall;
import com.garvarel.api.request.CollectAddRequest;
import com.zenvolio.app.activity.ChooseConversationActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.Video;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.InterestMenuChecker;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

public class VideoFragment2 extends BaseFragment implements
        View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, BVideoView.OnCompletionListener, BVideoView.OnErrorListener, BVideoView.OnInfoListener,
        BVideoView.OnPlayingBufferCacheListener, BVideoView.OnPreparedListener {
    /**
     * Written from player callbacks. onCompletion and onError change it inside lock, and onPause
     * stops playback only when it is PLAYER_PREPARED.
     */
    PlayerState2 playerState = PlayerState2.PLAYER_IDLE;

    TextView cacheText;
    RelativeLayout cacheLayout;
    BVideoView videoView;
    TextView videoTime;
    TextView watchTimeText;
    ImageView coverImage;
    View shadowView;
    private LinearLayout seekTimeLayout;
    ImageView pauseButton;
    SeekBar seekBar;
    TextView completeText;
    long videoLength;
    private ImageView changeScreenButton;
    private RelativeLayout videoHolderView;
    private int screenWidth;
    private RelativeLayout.LayoutParams layoutParams;
    private LinearLayout videoController;
    private View topControl;
    private TextView liveTitleText;
    private ImageView shareButton;
    ImageView startPlayButton;
    private Timer progressTimer;
    private Handler eventHandler;
    private HandlerThread eventThread;
    /**
     * Monitor for playerState changes; completion and error call notify on it to wake a thread
     * waiting on it.
     */
    final Object lock = new Object();
    int duration;
    /**
     * Last position read in onPause, which is also stored in preferences under the video URL.
     */
    int position;
    String videoUrl;
    boolean isLive = false;
    private TextView goBackText;
    boolean paused = false;
    /**
     * Starts true. While it is true, the pause button posts message 0 instead of toggling,
     * hideControls keeps the controls visible, and onResume posts message 0 only once it is false.
     */
    boolean pausedByUser = true;
    boolean saveProgress = true;
    Video video;
    ProgressBar cacheProgress;
    PlayerMessageHandler uiHandler;
    /**
     * Held weakly, so the bitmap may already be gone by onCreateView, and then no cover is set
     * from it.
     */
    private WeakReference<Bitmap> coverBitmap;
    private boolean autoStart = false;
    private boolean fullscreen = false;
    private boolean showTitle = true;
    private boolean showBack = true;
    private boolean showChangeScreen = true;
    /**
     * Created in onCreateView and released in onDestroyView only if held.
     */
    PowerManager.WakeLock wakeLock;

    /**
     * Builds a VOD Video with an empty title from the URL and cover, and puts it, with the length,
     * in the arguments. Passing showTitle as false also hides the back and change-screen controls.
     * fullscreen, saveProgress, the cover bitmap and autoStart are set on this instance only, not
     * in the Bundle.
     */
    public static VideoFragment2 newInstance(String videoUrl, String coverUrl, boolean showTitle, boolean saveProgress, Bitmap coverBitmap, boolean autoStart, boolean fullscreen, long videoLength) {
        VideoFragment2 videoFragment = new VideoFragment2();
        Bundle bundle = new Bundle();
        Video video = new Video();
        video.setVodM3u8(videoUrl);
        video.setLive(false);
        video.setCover(coverUrl);
        video.setTitle("");
        bundle.putSerializable("video_obj", video);
        bundle.putLong("video_length", videoLength);
        videoFragment.setArguments(bundle);
        if (!showTitle) {
            videoFragment.setShowTitle(false);
            videoFragment.setShowBack(false);
            videoFragment.setShowChangeScreen(false);
        }
        videoFragment.fullscreen = fullscreen;
        videoFragment.saveProgress = saveProgress;
        videoFragment.coverBitmap = new WeakReference<>(coverBitmap);
        videoFragment.autoStart = autoStart;
        return videoFragment;
    }

    final void showControls() {
        topControl.setVisibility(View.VISIBLE);
        videoController.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
    }

    // Entry points used by the dialog item listeners
    static void startCollect(VideoFragment2 videoFragment, String videoUrl, String videoImageUrl, int videoLength) {
        videoFragment.collectVideo(videoUrl, videoImageUrl, videoLength);
    }

    static void startSendToFriend(VideoFragment2 videoFragment, String imageUrl, String videoUrl, long videoLength) {
        videoFragment.sendVideoToFriend(imageUrl, videoUrl, videoLength);
    }

    /**
     * Builds a collect request of type 4 whose content is a JSON object of videoUrl, videoImageUrl
     * and videoLength, with the length stored as a string, so 0 becomes "0". The video URL doubles
     * as the unique key, the creator is the current role, and sendRequest shows the progress
     * overlay.
     */
    private void collectVideo(String videoUrl, String videoImageUrl, final int videoLength) {
        CollectAddRequest collectAddRequest = new CollectAddRequest(AppApplication.getAccessToken());
        collectAddRequest.setType(4);
        HashMap<String, String> map = new HashMap<String, String>();
        LogHelper.log("mm","videoUrl = " +videoUrl + " videoImageUrl = "+videoImageUrl);
        map.put("videoUrl", videoUrl);
        map.put("videoImageUrl", videoImageUrl);
        map.put("videoLength", videoLength + "");
        collectAddRequest.setCollectContent(new JSONObject(map).toString());
        collectAddRequest.setCollectCreatorId(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        collectAddRequest.setUniqKey(videoUrl);
        CollectAddCall call = new CollectAddCall(collectAddRequest, new CollectAddListener(this,getActivity()), new VideoErrorListener(this,getActivity()));
        sendRequest(call);
    }

    private void sendVideoToFriend(String imageUrl, String videoUrl, long videoLength) {
        // Extras are type 9, the cover under the key "iamgeUrl" exactly as spelled, the video URL,
        // and the length as a long.
        Intent intent = new Intent(getActivity(), ChooseConversationActivity.class);
        intent.putExtra("type", 9);
        intent.putExtra("iamgeUrl", imageUrl);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("video_length", videoLength);
        startActivity(intent);
    }

    final void hideControls() {
        // Controls stay visible while the start button is showing or while pausedByUser is true.
        if (startPlayButton.getVisibility() != View.VISIBLE) {
            if (!pausedByUser) {
                topControl.setVisibility(View.GONE);
                videoController.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
            }
        }
    }

    private void initViews() {
        screenWidth = ScreenUtils.getScreenWidth();
        videoHolderView = (RelativeLayout) rootView
                .findViewById(R.id.video_holder_view);
        coverImage = (ImageView) rootView.findViewById(R.id.cover);
        // The player view is created in code and added to the holder rather than inflated from the
        // layout.
        videoView = new BVideoView(getActivity());
        videoHolderView.addView(videoView);
        shadowView = rootView.findViewById(R.id.image_shadow);
        videoController = (LinearLayout) rootView
                .findViewById(R.id.video_controller);
        videoController.setOnTouchListener(new TouchBlocker(this));
        seekTimeLayout = (LinearLayout) rootView.findViewById(R.id.seek_time);

        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnPlayingBufferCacheListener(this);
        videoView.setDecodeMode(1);
        videoView.setRetainLastFrame(true);

        videoHolderView.setOnTouchListener(this);
        changeScreenButton = (ImageView) rootView
                .findViewById(R.id.change_screen);
        pauseButton = (ImageView) rootView.findViewById(R.id.pause);
        startPlayButton = (ImageView) rootView.findViewById(R.id.start_play);
        pauseButton.setOnClickListener(this);
        startPlayButton.setOnClickListener(this);
        changeScreenButton.setOnClickListener(this);
        liveTitleText = (TextView) rootView
                .findViewById(R.id.live_video_title);
        watchTimeText = (TextView) rootView.findViewById(R.id.watch_time);
        videoTime = (TextView) rootView.findViewById(R.id.video_time);
        completeText = (TextView) rootView.findViewById(R.id.video_complete_tv);

        goBackText = (TextView) rootView.findViewById(R.id.tv_go_back);
        topControl = rootView.findViewById(R.id.top_control);
        goBackText.setOnClickListener(this);
        shareButton = (ImageView) rootView.findViewById(R.id.video_share);
        seekBar = (SeekBar) rootView.findViewById(R.id.sb);
        seekBar.setOnSeekBarChangeListener(this);
        shareButton.setOnClickListener(this);

        cacheLayout= (RelativeLayout) rootView.findViewById(R.id.rl_cache);
        cacheText= (TextView) rootView.findViewById(R.id.tv_cache);
        cacheProgress= (ProgressBar) rootView.findViewById(R.id.pb_cache);

        // Fullscreen instances switch to landscape at once and drop the change-screen button,
        // moving the seek-time layout to 8 dp from the right edge instead.
        if (fullscreen) {
            setLandscape();
            changeScreenButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seekTimeLayout.getLayoutParams();
            params.rightMargin = ScreenUtils.dpToPx(8.0F);
            seekTimeLayout.setLayoutParams(params);
        } else {
            setPortrait();
        }
    }

    private void showOptionsDialog() {
        // The dialog is shown first and the items are added afterwards. Send-to-friend appears
        // only for URLs starting with http, which includes https. Collect appears for any video,
        // and share-to-feed appears only when InterestMenuChecker.isMenuValid returns false. With
        // no video the dialog stays empty.
        final ListDialogBuilder dialog = new ListDialogBuilder().show(getActivity());
        if (video != null) {
            if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("http")) {
                dialog.addItem("发送给朋友", new SendToFriendListener(this, dialog));
            }
            dialog.addItem("收藏", new CollectListener(this, dialog));
            if (!InterestMenuChecker.isMenuValid(activity.getBindIid())) {
                dialog.addItem("分享到动态", new VideoPublishClickListener(this, dialog));
            }
        }
    }

    private void cancelTimer() {
        if (progressTimer != null)
            progressTimer.cancel();
    }

    private void setLandscape() {
        // The holder fills its parent, while the cover and shadow keep their previous size; the
        // sensor variant lets either landscape direction be used.
        CommonUtils.hideSoftInput(getActivity());
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        videoHolderView.setLayoutParams(layoutParams);
        getActivity()
                .setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void setPortrait() {
        CommonUtils.hideSoftInput(getActivity());
        // Height is three quarters of the screen width, so a 1080 px wide screen gives 810 px. The
        // same params object is shared by the holder, cover and shadow.
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.75));
        videoHolderView.setLayoutParams(layoutParams);
        coverImage.setLayoutParams(layoutParams);
        shadowView.setLayoutParams(layoutParams);
        getActivity()
                .setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public void setShowChangeScreen(boolean showChangeScreen) {
        this.showChangeScreen = showChangeScreen;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pause:
                // While pausedByUser is true, the tap is handed to the event thread as message 0;
                // otherwise it toggles the player directly and swaps the icon.
                if (pausedByUser) {
                    eventHandler.sendEmptyMessage(0);
                } else {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        pauseButton.setImageResource(R.drawable.video_pb_btn_play);
                    } else {
                        videoView.resume();
                        pauseButton.setImageResource(R.drawable.video_pb_btn_pause);
                    }
                }
                break;
            case R.id.change_screen:
                // A MATCH_PARENT height means landscape was applied last, so each tap flips
                // between the two modes. layoutParams is always set here because initViews calls
                // one of the two.
                if (layoutParams.height != RelativeLayout.LayoutParams.MATCH_PARENT) {
                    setLandscape();
                } else {
                    setPortrait();
                }
                break;
            case R.id.tv_go_back:
                getActivity().finish();
                break;
            case R.id.video_share:
                showOptionsDialog();
                break;
            case R.id.start_play:
                // With an empty URL nothing is posted, but the cover, shadow and start button are
                // still hidden.
                if (!TextUtils.isEmpty(videoUrl)) {
                    eventHandler.sendEmptyMessage(0);
                }
                startPlayButton.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCompletion() {
        // playerState is reset inside lock before notify so a waiting thread sees the new state;
        // the UI is told afterwards through code 221.
        synchronized (lock) {
            playerState = PlayerState2.PLAYER_IDLE;
            lock.notify();
        }
        uiHandler.sendEmptyMessage(221);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the inflater cached in onAttach, not the one passed in.
        rootView = this.inflater.inflate(R.layout.fragment_video_m3u8, container, false);
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "LiveVideoActivity");
        BVideoView.setAKSK("YOUR_BAIDU_AK", "YOUR_BAIDU_SK");
        initViews();
        // The event thread must be started before getLooper is called, and the views exist before
        // either handler is created.
        eventThread = new HandlerThread("Event", Process.THREAD_PRIORITY_BACKGROUND);
        eventThread.start();
        eventHandler = new PlayerHandler(this,eventThread.getLooper());
        uiHandler = new PlayerMessageHandler(this);
        // Arguments come from newInstance, and videoLength is 0 when the key is absent.
        video = (Video) getArguments().getSerializable("video_obj");
        videoLength = getArguments().getLong("video_length");
        if (video != null) {
            isLive = video.isLive();
            // Live videos play the index URL and other videos play the VOD URL.
            videoUrl = isLive ? video.getIndexM3u8() : video.getVodM3u8();
            // Warns only for http(s) URLs when on a non-wifi connection.
            if(Connectivity.isConnected() && !Connectivity.isConnectedWifi() && !TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("http"))
                Toast.makeText(getActivity(), R.string.network_is_not_wifi,Toast.LENGTH_LONG).show();
            if (isLive) {
                // INVISIBLE keeps the seek-time layout's space in the bar, unlike GONE.
                seekTimeLayout.setVisibility(View.INVISIBLE);
            } else {
                seekTimeLayout.setVisibility(View.VISIBLE);
                videoController.setBackgroundColor(getResources().getColor(R.color.video_controll_bg));
            }
            coverImage.setVisibility(View.VISIBLE);
            startPlayButton.setVisibility(View.VISIBLE);
            // A cover URL is preferred over the bitmap passed to newInstance.
            if(!TextUtils.isEmpty(video.getCover())) {
                Glide.with(getActivity()).load(video.getCover()).centerCrop().into(coverImage);
            } else if(coverBitmap!=null&&coverBitmap.get()!=null){
                try {
                    coverImage.setImageBitmap(coverBitmap.get());
                } catch (Exception e) {
                }
            }
            liveTitleText.setText(video.getTitle());
        }
        // Applies the same margin change as fullscreen mode whenever the change-screen button is
        // hidden.
        if (!showChangeScreen) {
            changeScreenButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seekTimeLayout.getLayoutParams();
            params.rightMargin = ScreenUtils.dpToPx(8.0F);
            seekTimeLayout.setLayoutParams(params);
        }
        if (!showBack) {
            goBackText.setVisibility(View.GONE);
        }
        if (!showTitle) {
            liveTitleText.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending UI codes and any queued play request are dropped before the event thread's
        // looper quits, then the timer and wake lock are released.
        uiHandler.removeMessages(112);
        uiHandler.removeMessages(113);
        uiHandler.removeMessages(115);
        uiHandler.removeMessages(221);
        uiHandler.removeMessages(119);
        uiHandler.removeMessages(223);
        eventHandler.removeMessages(0);
        eventThread.quit();
        cancelTimer();
        if(wakeLock!=null&& wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public boolean onError(int errorType, int errorCode) {
        synchronized (lock) {
            playerState = PlayerState2.PLAYER_IDLE;
            lock.notify();
        }
        // Code 115 tells the UI thread about the failure after the state reset.
        uiHandler.sendEmptyMessage(115);
        return true;
    }

    @Override
    public boolean onInfo(int what, int msg1) {
        // Codes 701 and 702 are passed on unchanged, and any other code is also sent as 702.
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
        paused = true;
        // Position is saved only for non-live videos with a URL and saveProgress set, keyed by the
        // URL string, so each URL keeps only its latest position.
        if (!isLive && !TextUtils.isEmpty(videoUrl) && saveProgress) {
            position = videoView.getCurrentPosition();
            PreferenceUtil.putInt(videoUrl, position);
        }
        // Playback is stopped only once the player is prepared; an idle player is left alone.
        if (playerState == PlayerState2.PLAYER_PREPARED) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onPlayingBufferCache(int percent) {
        // The buffer percentage travels boxed in obj under code 223.
        Message message = uiHandler.obtainMessage();
        message.obj = percent;
        message.what = 223;
        uiHandler.sendMessage(message);
    }

    @Override
    public void onPrepared() {
        playerState = PlayerState2.PLAYER_PREPARED;
        // Codes 112 and 113 go to the UI thread first. For VOD, a new Timer then runs
        // ProgressTimerTask2 immediately and every 1000 ms after that.
        uiHandler.sendEmptyMessage(112);
        uiHandler.sendEmptyMessage(113);
        if (!isLive) {
            ProgressTimerTask2 task2 = new ProgressTimerTask2(this);
            progressTimer = new Timer();
            progressTimer.schedule(task2, 0, 1000);
        }
        videoView.showCacheInfo(false);
        duration = videoView.getDuration();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only drags by the user update the watch-time text and seek; setProgress calls arrive
        // with fromUser false and are ignored here.
        if (fromUser) {
            watchTimeText.setText(TimeFormat
                    .formatMinutesSeconds(progress));
            videoView.seekTo(seekBar.getProgress());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Playback resumes through message 0 when a URL exists and pausedByUser is false.
        // Otherwise autoStart simulates a tap on the start button, which also hides the cover.
        if (!TextUtils.isEmpty(videoUrl) && !pausedByUser) {
            eventHandler.sendEmptyMessage(0);
        } else if(!TextUtils.isEmpty(videoUrl) && autoStart){
            startPlayButton.performClick();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener.
        // Down cancels a pending code 112 and toggles the controls based on topControl, and up
        // schedules code 112 after 4000 ms.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            uiHandler.removeMessages(112);
            if (topControl.getVisibility() == View.GONE) {
                showControls();
            } else {
                hideControls();
            }
            CommonUtils.hideSoftInput(getActivity());
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            uiHandler.sendEmptyMessageDelayed(112, 4000);
        }
        return false;
    }


}
