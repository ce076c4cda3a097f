package com.zenvolio.app.view.imagepicker;

import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

class LoadImageTask implements Runnable {

    final String[] paths;
    final int position;
    final ImagePageFragment fragment;

    LoadImageTask(ImagePageFragment fragment, String[] paths, int position) {
        this.fragment = fragment;
        this.paths = paths;
        this.position = position;
    }

    @Override
    public void run() {
        String localPath = null;


        if (paths[position].startsWith("/")) {
            localPath = "file://" + paths[position];
        } else if (paths[position].startsWith("file://")) {
            localPath = paths[position];
        }

        // Remote image: prefer a locally cached original, then a cached copy of the given url
        if (localPath == null) {
            localPath = CommonUtils.transformImageUrlToOriginal(paths[position]);
            localPath = CommonDbUtils.getLocalPathByServerUrl(localPath);
            if (localPath != null) {
                localPath = "file://" + localPath;
            } else {
                localPath = CommonDbUtils.getLocalPathByServerUrl(paths[position]);

                if (localPath != null) {
                    localPath = "file://" + localPath;
                }
            }
        }

        int maxWidth;
        int maxHeight;
        int width = fragment.photoView.getWidth();
        int height = fragment.photoView.getWidth();
        // Wi-Fi or a cached file clamps to 720..1080 wide and 1280..1920 high, e.g. a 600 px view
        // gives 720 and a 1200 px view gives 1080. A fast connection uses 540..720 by 960..1280,
        // and anything else only caps at 720 by 1280.
        if (Connectivity.isConnectedWifi()
                || localPath != null) {
            maxWidth = (width < 720) ? 720 : width;
            maxHeight = (height < 1280) ? 1280 : height;
            maxWidth = (maxWidth > 1080) ? 1080 : maxWidth;
            maxHeight = (maxHeight > 1920) ? 1920 : maxHeight;
        } else if (Connectivity.isConnectedFast()) {
            maxWidth = (width < 540) ? 540 : width;
            maxHeight = (height < 960) ? 960 : height;
            maxWidth = (maxWidth > 720) ? 720 : maxWidth;
            maxHeight = (maxHeight > 1280) ? 1280 : maxHeight;
        } else {
            maxWidth = (width > 720) ? 720 : width;
            maxHeight = (height > 1280) ? 1280 : height;
        }
        // Only a path with no local copy is turned into a center-inside url sized by the bounds
        // above.
        if (localPath == null) {
            localPath = CommonUtils.transformImageUrlCenterInside(paths[position], maxWidth, maxHeight);
            LogHelper.log("ImagePagerActivity", "transform large = " + localPath);
        }
        fragment.loadImage(localPath, paths[position], maxWidth, maxHeight, false);


    }
}
