package com.zenvolio.app.view.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * Subclass of TypeToken that lets Gson restore JSON into a LinkedHashMap<Long, String> with its
 * entries in order.
 */
class SelectedImagesTypeTokenA extends TypeToken<LinkedHashMap<Long, String>>
{
    final ImagePickerActivity activity;

    SelectedImagesTypeTokenA(ImagePickerActivity activity)
    {
        this.activity = activity;
    }
}
