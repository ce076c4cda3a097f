/*
 * Thin wrappers over ThumbnailUtils that grab a frame from a video file, optionally scaled to a
 * given size.
 */
package com.zenvolio.app.util.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class VideoThumbnailUtils {

    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        return ThumbnailUtils.createVideoThumbnail(filePath, kind);
    }

    /**
     * 根据指定的视频文件路径，提取相应尺寸的视频帧
     */
    public static Bitmap createThumbnail(String filePath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the sized copy exists, so only
        // the returned bitmap stays usable.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

}
