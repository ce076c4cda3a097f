/*
 * Shows one full-screen image with no status, navigation or title bar, then after a set delay
 * hands control to TransitionImageFinishTask. The image comes from a file path extra, or a
 * built-in drawable when none is given, and the delay from "extra_duration", 1000 ms by default.
 */
package com.zenvolio.app.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app880.R;

import java.io.File;

public class TransitionImageActivity extends NavigationBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldKitkatStatusBarTint(false);
        setContentView(R.layout.activity_transition_image);
        setFitsSystemWindows(false);
        setNavigationBarVisible(false);

        ImageView imageView = (ImageView)findViewById(R.id.imageView);
        String img = getIntent().getStringExtra("extra_image_path");
        if (img == null) {
            imageView.setImageResource(R.drawable.default_transition);
        } else {
            // Glide loads the file off the main thread and crops it to fill the view.
            Glide.with(this).load(new File(img)).centerCrop().into(imageView);
        }

        new Handler().postDelayed(new TransitionImageFinishTask(this), getIntent().getLongExtra("extra_duration", 1000));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onResume() {
        super.onResume();
        // Run on every resume, because the bars can come back when the screen returns to the
        // foreground.
        hideStatusBarAndNavigationBar();
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }
}
