/*
 * Subclassing TypeToken keeps the ArrayList<ImageItem> type argument at runtime, so Gson can turn
 * a JSON list into ImageItem objects.
 */
package com.zenvolio.app.view.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ImageListTypeToken extends TypeToken<ArrayList<ImageItem>> {
    final ImagePagerActivity activity;

    ImageListTypeToken(ImagePagerActivity imagePagerActivity) {
        super();
        this.activity = imagePagerActivity;
    }
}
