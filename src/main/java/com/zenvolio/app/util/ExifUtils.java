package com.zenvolio.app.util;

import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

/**
 * Reads the rotation a photo's EXIF orientation tag asks for.
 */
public class ExifUtils {

    /**
     * Clockwise degrees (0, 90, 180 or 270) the image at this file Uri must be turned to stand
     * upright; 0 when it has no such tag or cannot be read.
     */
    public static int getOrientation(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
