/*
 * Toggles the current pager image in the activity's selectedImages map, keyed by image id with the
 * path as value, then calls finishWithSelection.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;
import android.widget.Toast;

class SelectImageClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    SelectImageClickListener(ImagePagerActivity imagePagerActivity) {
        this.activity = imagePagerActivity;
    }

    @Override
    public void onClick(View v) {
        boolean selected = true;
        // Selecting is refused with a toast once maxCount images are chosen, but a selected view
        // can still be clicked to deselect. Example: with maxCount 9 and 9 chosen, an unselected
        // view shows 最多只能选择9张.
        if (this.activity.selectedImages.size() < this.activity.maxCount || v.isSelected()) {
            ImageItem imageItem = this.activity.imageList.get(this.activity.viewPager.getCurrentItem());
            // The navigation icon's selected state, not v's, decides between removing and adding.
            // The removal boxes the id as a Long to match the keys.
            if (this.activity.getNavigationRightIconView().isSelected()) {
                this.activity.selectedImages.remove(Long.valueOf(imageItem.getId()));
            } else {
                this.activity.selectedImages.put(imageItem.getId(), imageItem.getPath());
            }
            View navigationRightIconView = this.activity.getNavigationRightIconView();
            if (this.activity.getNavigationRightIconView().isSelected()) {
                selected = false;
            }
            navigationRightIconView.setSelected(selected);
            this.activity.finishWithSelection();
            return;
        }
        // The toast reports the maxCount limit.
        Toast.makeText(this.activity, "最多只能选择" + this.activity.maxCount + "张", Toast.LENGTH_SHORT).show();
    }
}
