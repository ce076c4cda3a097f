/*
 * Captures the generic type LinkedHashMap<Long, String> so Gson can rebuild an ordered map from id
 * to path out of JSON.
 */
package com.zenvolio.app.view.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class PagerImagesTypeToken extends TypeToken<LinkedHashMap<Long, String>>
{
    final ImagePagerActivity activity;

    PagerImagesTypeToken(ImagePagerActivity activity)
    {
        this.activity = activity;
    }
}
