/*
 * Opens the collected item's single image in the multi-image viewer at index 0 when the image view
 * built by CollectDetailHandler is tapped.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class CollectImageClickListener implements View.OnClickListener {

    final CollectDetailHandler parent;

    CollectImageClickListener(CollectDetailHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.viewMultiImage(parent.activity, null, new String[]{parent.activity.collect.getImageUrl()}, 0, false);
    }
}
