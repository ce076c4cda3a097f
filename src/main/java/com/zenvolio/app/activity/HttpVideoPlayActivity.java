/*
 * Plays a video from the path, thumbUrl and video_length intent extras by placing a VideoFragment2
 * into video_play_fl with the navigation bar hidden.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvolio.app.fragment.VideoFragment2;
import com.zenvolio.app880.R;

public class HttpVideoPlayActivity extends NavigationBarActivity {
    private void showVideoFragment(Fragment fragment, int whereToShow, String tag) {
        getSupportFragmentManager().beginTransaction().replace(whereToShow, fragment, tag).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_other);
        setNavigationBarVisible(false);
        // video_length falls back to 0 when the extra is absent.
        long length = getIntent().getLongExtra("video_length", 0);
        String imageUrl = getIntent().getStringExtra("thumbUrl");
        VideoFragment2 fragment =
                VideoFragment2.newInstance(getIntent().getStringExtra("path"), imageUrl, true, false, null, true, true, length);

        showVideoFragment(fragment, R.id.video_play_fl, "video_play");
    }
}
