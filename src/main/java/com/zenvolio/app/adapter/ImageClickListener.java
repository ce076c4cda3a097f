/*
 * Opens a multi-image viewer at the tapped image when an image row is clicked. Each click rebuilds
 * the image list from the adapter, so rows added after binding are included. The start index comes
 * from matching this row's raw path among the raw paths.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.FeedDetail;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;

/**
 * 图片点击事件
 */
class ImageClickListener implements View.OnClickListener {

    final FeedDetailAdapter adapter;
    final FeedDetail detail;

    ImageClickListener(FeedDetailAdapter adapter, FeedDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    public void onClick(View view) {
        String imagePath = detail.getImagePath();
        ArrayList<FeedDetail> imageInfos = adapter.getImageDetails();
        String[] imageThumbUrls = adapter.getImagePaths(imageInfos);
        String[] imageBigUrls = adapter.getImageUrls(imageInfos);
        int index = adapter.indexOf(imageThumbUrls, imagePath);
        // The transformed display URLs are passed first and the raw paths second.
        CommonUtils.viewMultiImage(adapter.activity, imageBigUrls, imageThumbUrls, index, true);
    }
}
