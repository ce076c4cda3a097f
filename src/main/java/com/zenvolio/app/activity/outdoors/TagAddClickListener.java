/*
 * Moves a tapped candidate tag into the user's own tags in InterestTagEditActivity: its text is
 * added to selectedTags and myTags and removed from candidateTags. Both layouts are then redrawn
 * and the new set is submitted.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.TextView;

class TagAddClickListener implements View.OnClickListener {
    final InterestTagEditActivity activity;

    TagAddClickListener(InterestTagEditActivity interestTagEditActivity) {
        this.activity = interestTagEditActivity;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            String tagName = ((TextView) v).getText().toString();
            activity.selectedTags.add(tagName);
            activity.myTags.add(tagName);
            activity.candidateTags.remove(tagName);
            activity.renderMyTags(activity.myTags, activity.myTagsLayout);
            activity.renderCandidateTags(activity.candidateTags, activity.candidateTagsLayout);
            activity.submitTags();
        }
    }
}
