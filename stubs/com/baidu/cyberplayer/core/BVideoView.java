/*
 * Stand-in for the Baidu cloud video player view (com.baidu.cyberplayer.core.BVideoView), which no
 * registry serves. It is a plain renderer: it draws nothing and decodes nothing. It keeps the
 * player's state and clock (positions in seconds, as the real player gives them): start() reports
 * onPrepared from a player thread, the position runs while playing, and when a duration is known
 * (setDuration) playback ends with onCompletion.
 */
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

public class BVideoView extends View {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(int percent);
    }

    private static String accessKey;
    private static String secretKey;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnPlayingBufferCacheListener bufferListener;

    private String videoPath;
    private int decodeMode;
    private boolean retainLastFrame;
    private boolean showCacheInfo;
    private volatile boolean playing;
    private volatile boolean prepared;
    private volatile int duration;
    /** position in milliseconds at playStartedAt */
    private long basePositionMillis;
    private long playStartedAt;
    private Thread clockThread;

    public BVideoView(Context context) {
        super(context);
    }

    public static void setAKSK(String ak, String sk) {
        accessKey = ak;
        secretKey = sk;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        infoListener = l;
    }

    public void setOnPlayingBufferCacheListener(OnPlayingBufferCacheListener l) {
        bufferListener = l;
    }

    public void setDecodeMode(int mode) {
        decodeMode = mode;
    }

    public void setRetainLastFrame(boolean retain) {
        retainLastFrame = retain;
    }

    public void showCacheInfo(boolean show) {
        showCacheInfo = show;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        basePositionMillis = 0;
        prepared = false;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Length of the video in seconds; 0 when unknown (a live stream).
     */
    public void setDuration(int seconds) {
        duration = seconds;
    }

    public synchronized void start() {
        if (videoPath == null) {
            OnErrorListener l = errorListener;
            if (l != null) {
                l.onError(1, 0);
            }
            return;
        }
        playStartedAt = SystemClock.uptimeMillis();
        playing = true;
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runClock();
            }
        }, "BVideoViewPlayer");
        clockThread = thread;
        thread.start();
    }

    private void runClock() {
        if (!prepared) {
            prepared = true;
            OnPreparedListener l = preparedListener;
            if (l != null) {
                l.onPrepared();
            }
        }
        while (Thread.currentThread() == clockThread) {
            if (playing && duration > 0 && getCurrentPosition() >= duration) {
                synchronized (this) {
                    playing = false;
                    clockThread = null;
                }
                OnCompletionListener l = completionListener;
                if (l != null) {
                    l.onCompletion();
                }
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public synchronized void pause() {
        if (playing) {
            basePositionMillis += SystemClock.uptimeMillis() - playStartedAt;
            playing = false;
        }
    }

    public synchronized void resume() {
        if (!playing && prepared) {
            playStartedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public synchronized void seekTo(double seconds) {
        basePositionMillis = (long) (seconds * 1000);
        playStartedAt = SystemClock.uptimeMillis();
    }

    /**
     * Position in seconds.
     */
    public synchronized int getCurrentPosition() {
        long millis = basePositionMillis + (playing ? SystemClock.uptimeMillis() - playStartedAt : 0);
        int seconds = (int) (millis / 1000);
        return duration > 0 ? Math.min(seconds, duration) : seconds;
    }

    public int getDuration() {
        return duration;
    }

    public synchronized void stopPlayback() {
        playing = false;
        prepared = false;
        basePositionMillis = 0;
        Thread thread = clockThread;
        clockThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
