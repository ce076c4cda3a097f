/*
 * Shows a circle announcement from the "content" and "url" intent extras. The image is loaded as a
 * 328x164 resized version of the URL and hidden when there is no URL. Tapping it opens a
 * single-image viewer.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

public class CircleBulletinDetailActivity extends NavigationBarActivity {

  
    private String announcementUrl;
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                // The viewer gets both the resized URL already shown here and the original
                // announcementUrl.
                CommonUtils.viewSingleImage(this, 
                        CommonUtils.transformImageUrlBySize(announcementUrl, 328, 164), announcementUrl,true);
                break;
            default:
                // Any other id, such as the navigation bar, falls through to the base handler.
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("content");
        announcementUrl = getIntent().getStringExtra("url");
        setContentView(R.layout.activity_circle_announcement);
        setNavigationTitle("\u516c\u544a\u8be6\u60c5");

        TextView textView = (TextView) findViewById(R.id.textView);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnClickListener(this);
        // The fallback text appears only when both text and image are empty; an image-only
        // announcement leaves the text view with empty content.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(announcementUrl)) {
            textView.setText("\u5708\u5b50\u8fd8\u6ca1\u6709\u53d1\u5e03\u516c\u544a");
        } else {
            textView.setText(content);
        }
        if (TextUtils.isEmpty(announcementUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Loads the same 328x164 URL the viewer receives first. DiskCacheStrategy.ALL keeps
            // both the downloaded source and the transformed image on disk.
            Glide.with(this).load(
                    CommonUtils.transformImageUrlBySize(announcementUrl, 328, 164)).placeholder(R.color.default_img)
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
        
    }
}
