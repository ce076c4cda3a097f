package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Weibo SDK's BaseMediaObject (the Weibo SDK is not served by any registry):
 * the fields of a shared object, with the thumbnail kept as JPEG bytes.
 */
public abstract class BaseMediaObject {
    public String actionUrl;
    public String description;
    public String identify;
    public byte[] thumbData;
    public String title;

    public final void setThumbImage(Bitmap bitmap) {
        if (bitmap == null) {
            thumbData = null;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
