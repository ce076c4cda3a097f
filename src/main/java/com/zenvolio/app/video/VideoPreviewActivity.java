/*
 * Previews a video from the "video_path" extra in a VideoFragment under a dark navigation bar. The
 * choose button returns RESULT_OK with the unchanged incoming intent, so the caller gets the path
 * back.
 */
package com.zenvolio.app.video;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.fragment.VideoFragment;
import com.zenvolio.app880.R;

public class VideoPreviewActivity extends NavigationBarActivity {
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseBtn:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour call exists only from Lollipop on; the KitKat tint call covers
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.navigation_bg_dark));
        }
        setKitkatStatusBarTintColor(getResources().getColor(R.color.navigation_bg_dark));
        setContentView(R.layout.activity_video_preview);
        setNavigationTitle("拍摄");
        setNavigationLeftText("重新拍摄");
        setNavigationBarBackgroundColor(getResources().getColor(R.color.navigation_bg_dark));
        findViewById(R.id.chooseBtn).setOnClickListener(this);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            VideoFragment videoFragment = VideoFragment.newInstanceFromUrl(getIntent().getStringExtra("video_path"), null, false, false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.videoContainer, videoFragment)
                    .commit();
        }
    }
}
