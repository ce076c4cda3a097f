package com.zenvolio.app.activity;

import android.view.View;

/**
 * Long press on a photo switches the adapter into edit mode.
 */
class PhotoLongClickListener implements View.OnLongClickListener {

    final PublishPhotoAdapter owner;

    PhotoLongClickListener(PublishPhotoAdapter owner){
        this.owner = owner;
    }


    @Override
    public boolean onLongClick(View v) {
        if (!owner.editMode) {
            owner.editMode = true;
        }
        owner.activity.imageAdapter.notifyDataSetChanged();
        // Returns true, so the long press is consumed and no click follows it.
        return true;
    }
}
