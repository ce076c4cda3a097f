/*
 * Long-press handler for own-tag items in InterestTagEditActivity: it shows or hides the item's
 * ivDelete icon and attaches a TagDeleteClickListener bound to that item only while the icon is
 * visible.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app880.R;

/**
 * Long press toggles the delete icon. The click
 * listener is attached only while the icon is shown.
 */
class TagLongClickListener implements View.OnLongClickListener {
    final InterestTagEditActivity activity;

    TagLongClickListener(InterestTagEditActivity interestTagEditActivity) {
        this.activity = interestTagEditActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        ImageView ivDelete = (ImageView) v.findViewById(R.id.ivDelete);
        // Only INVISIBLE counts as hidden; any other visibility takes the hide branch.
        if (ivDelete.getVisibility() == View.INVISIBLE) {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new TagDeleteClickListener(this, v));
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
            ivDelete.setOnClickListener(null);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
