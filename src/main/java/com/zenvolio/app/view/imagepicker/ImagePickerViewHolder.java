/*
 * Caches the views of one grid cell by view type. Photo cells keep the image and the check box,
 * while camera cells keep neither, so both fields stay null for them.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app880.R;

class ImagePickerViewHolder
{
    final ImagePickerAdapter adapter;
    ImageView imageView;
    ImageView checkBox;

    public ImagePickerViewHolder(ImagePickerAdapter adapter, int type, View view)
    {
        this.adapter = adapter;
        switch (type) {
            case 0:
                imageView = ((ImageView)view.findViewById(R.id.imageView));
                checkBox = ((ImageView)view.findViewById(R.id.selectCheckBox));
                break;
            case 1:
                break;
        }
    }

}
