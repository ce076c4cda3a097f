/*
 * Shows one collected item passed in as JSON. onCreate fills in the creator's avatar, name and
 * collect time, then sends an empty message to a handler built with this activity. Image-size
 * helpers turn a size encoded in a URL into on-screen dimensions. Voice playback looks up a local
 * copy by server URL, downloads it when missing, and plays it through one MediaPlayer that
 * onDestroy releases.
 */
package com.zenvolio.app.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.network.download.DownloadHelper;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.VoiceImageView;
import com.zenvolio.app880.R;

import java.io.File;
import java.io.IOException;

public class CollectDetailActivity extends NavigationBarActivity {

    CollectBean collect;
    LinearLayout contentLayout;

    VoiceImageView voiceView;

    MediaPlayer player;

    /**
     * Fits an image to the screen width minus 13.33 dp on each side and scales the height in
     * integer math to keep the aspect ratio. For example, a 1080 px screen with a 40 px margin
     * gives width 1000, and a 500x250 source gives height 1000 * 250 / 500 = 500.
     */
    private int[] computeImageSize(int srcWidth, int srcHeight) {
        int[] result = new int[2];
        int width = getResources().getDisplayMetrics().widthPixels;
        result[0] = width - ScreenUtils.dpToPx(13.33F) * 2;
        result[1] = result[0] * srcHeight / srcWidth;
        return result;
    }

    final int[] parseImageSize(String url) {
        // Reads the size from the last dot-separated segment of the URL: ".../img.640x480" gives
        // 640 by 480. Any URL without that shape yields the fallback pair {-1, -2}.
        String[] parts = url.split("\\.");
        try {
            if (parts.length > 1) {
                // "photo.jpg" ends in "jpg", which has no "x", so it falls back; a segment such as
                // "ax2" splits in two, but parseInt throws on "a" and it also falls back.
                String whString = parts[parts.length - 1];
                String[] wh = whString.split("x");
                if (wh.length > 1) {
                    return computeImageSize(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]));
                } else {
                    return new int[]{-1, -2};
                }
            }
            return new int[]{-1, -2};
        } catch (Exception e) {
        }
        return new int[]{-1, -2};
    }

    final void playVoice(String voiceUrl) {
        // Every URL is looked up in the download cache; unlike the list screen, there is no branch
        // that uses the value as a direct file path.
        String localPath = CommonDbUtils.getLocalPathByServerUrl(voiceUrl);
        if (localPath == null || !new File(localPath).exists()) {
            downloadVoice(voiceUrl);
        } else {
            // The previous player is released first. On an IOException the error is logged, the
            // player is released and no animation starts.
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            try {
                player.setDataSource(new File(localPath).getAbsolutePath());
                player.prepare();
                player.start();
                voiceView.startAnimation();
                player.setOnCompletionListener(new VoicePlayCompletionListener2(this));
            } catch (IOException e) {
                e.printStackTrace();
                player.release();
                player = null;
            }

        }
    }

    private void downloadVoice(final String voiceUrl) {
        // The file is saved in the voice directory under a TimeFormat.now() name; the callback
        // receives the original URL, and the task is registered with cancelTaskOnDestroy.
        String savePath = StoragePaths.voicePath + TimeFormat.now();
        cancelTaskOnDestroy(DownloadHelper.download(voiceUrl, savePath, new CollectVoiceDownloadCallback(this, voiceUrl)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_detail);
        setNavigationTitle("详情");
        String json = getIntent().getStringExtra("collect_bean");
        // The "collect_bean" extra must hold CollectBean JSON, because the lines below read
        // collect directly.
        collect = JsonUtils.GsonParser.fromJson(json, CollectBean.class);
        ImageView avatar = (ImageView) findViewById(R.id.collect_avatar);
        Glide.with(CollectDetailActivity.this)
                .load(collect.getCreatorHeadImg())
                .placeholder(R.drawable.default_avatar144)
                .bitmapTransform(new AvatarTransformation(CollectDetailActivity.this))
                .into(avatar);
        TextView name = (TextView) findViewById(R.id.collect_name);
        name.setText(collect.getCreatorName());
        TextView time = (TextView) findViewById(R.id.collect_time);
        time.setText("收藏于" + TimeFormat.formatShortDate(collect.getCollectTime()));
        contentLayout = (LinearLayout) findViewById(R.id.collect_content_v);
        // Field initializers run before onCreate, so handler already exists here; sendEmptyMessage
        // queues the message rather than handling it inline.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private Handler handler = new CollectDetailHandler(this);
}
