/*
 * Finds the photo view and the delete-badge view of one news image row a single time. Keeping them
 * on the row's tag lets NewsImageAdapter skip repeated lookups.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app880.R;

class NewsImageHolder {
    ImageView photoView, deleteView;
    final NewsImageAdapter adapter;

    public NewsImageHolder(NewsImageAdapter adapter, View rootView){
        this.adapter = adapter;
        photoView = (ImageView) rootView.findViewById(R.id.imageView);
        deleteView = (ImageView) rootView.findViewById(R.id.deleteImg);
    }
}
