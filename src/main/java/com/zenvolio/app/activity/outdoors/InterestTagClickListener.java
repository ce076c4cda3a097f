/*
 * Toggles an interest tag in InterestTagChooseActivity when its TextView is tapped. Each view's
 * tag object records its state: null or 0 means unselected, 1 means selected. The handler flips
 * the colour and background, adds or removes the text in the activity's selectedTags, then enables
 * the open button only while at least one tag is selected.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app880.R;

class InterestTagClickListener implements View.OnClickListener {
    final InterestTagChooseActivity activity;

    InterestTagClickListener(InterestTagChooseActivity interestTagChooseActivity) {
        this.activity = interestTagChooseActivity;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            // A view that was never tapped has no tag and counts as unselected, so its first tap
            // selects it.
            if (v.getTag() == null) {
                v.setTag(Integer.valueOf(1));
                ((TextView) v).setTextColor(this.activity.getResources().getColor(R.color.white));
                v.setBackgroundResource(R.drawable.skin_label_interest_tag_selected_shape);
                this.activity.selectedTags.add(((TextView) v).getText().toString());
            } else if (1 == ((Integer) v.getTag()).intValue()) {
                v.setTag(Integer.valueOf(0));
                ((TextView) v).setTextColor(this.activity.getResources().getColor(R.color.new_black));
                v.setBackgroundResource(R.drawable.skin_label_interest_tag_normal_shape);
                this.activity.selectedTags.remove(((TextView) v).getText().toString());
            } else {
                v.setTag(Integer.valueOf(1));
                ((TextView) v).setTextColor(this.activity.getResources().getColor(R.color.white));
                v.setBackgroundResource(R.drawable.skin_label_interest_tag_selected_shape);
                this.activity.selectedTags.add(((TextView) v).getText().toString());
            }
            // Example: deselecting the only selected tag empties the set, so the button is
            // disabled and greyed with new_tag.
            if (this.activity.selectedTags.size() > 0) {
                this.activity.openButton.setEnabled(true);
                this.activity.openButton.setTextColor(this.activity.getResources().getColor(R.color.blue));
                return;
            }
            this.activity.openButton.setEnabled(false);
            this.activity.openButton.setTextColor(this.activity.getResources().getColor(R.color.new_tag));
        }
    }
}
