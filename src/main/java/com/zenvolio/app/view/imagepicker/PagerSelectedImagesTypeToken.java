/*
 * Subclassing TypeToken keeps LinkedHashMap<Long, String> available at runtime, so Gson returns
 * the id-to-path map with its order kept.
 */
package com.zenvolio.app.view.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class PagerSelectedImagesTypeToken extends TypeToken<LinkedHashMap<Long, String>>
{
    final ImagePagerActivity activity;

    PagerSelectedImagesTypeToken(ImagePagerActivity activity)
    {
        this.activity = activity;
    }
}
