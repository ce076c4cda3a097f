/*
 * Flips the clicked view's selected state and mirrors it in the activity's originalImages map.
 * When selected it adds the current image's id and path; otherwise it removes the entry by boxed
 * id. It then calls finishWithSelection.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

class ToggleSelectClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    ToggleSelectClickListener(ImagePagerActivity imagePagerActivity) {
        this.activity = imagePagerActivity;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        ImageItem imageItem = this.activity.imageList.get(this.activity.viewPager.getCurrentItem());
        if (v.isSelected()) {
            this.activity.originalImages.put(imageItem.getId(), imageItem.getPath());
        } else {
            this.activity.originalImages.remove(Long.valueOf(imageItem.getId()));
        }
        this.activity.finishWithSelection();
    }
}
