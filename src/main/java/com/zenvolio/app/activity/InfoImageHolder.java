/*
 * Looks up the photo view and the delete-badge view of one announcement image row once.
 * InfoImageAdapter can then reuse them through the view tag on every bind.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app880.R;

class InfoImageHolder {
    ImageView photoView, deleteView;
    final InfoImageAdapter adapter;

    public InfoImageHolder(InfoImageAdapter adapter, View rootView){
        this.adapter = adapter;
        photoView = (ImageView) rootView.findViewById(R.id.imageView);
        deleteView = (ImageView) rootView.findViewById(R.id.deleteImg);
    }
}
