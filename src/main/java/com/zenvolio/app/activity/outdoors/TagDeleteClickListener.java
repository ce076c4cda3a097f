/*
 * Click on a tag's delete icon, created by TagLongClickListener for one item view: it moves that
 * item's tag name from the user's tags back to the candidates, redraws both layouts and submits
 * the new set.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class TagDeleteClickListener implements View.OnClickListener {
    final TagLongClickListener outer;
    final View itemView;

    TagDeleteClickListener(TagLongClickListener tagLongClickListener, View view) {
        this.outer = tagLongClickListener;
        this.itemView = view;
    }

    @Override
    public void onClick(View v) {
        // At least one own tag must remain, so trying to delete the last one only shows a toast.
        if (outer.activity.myTags.size() == 1) {
            CommonUtils.showToast(outer.activity, "请至少保留一个标签");
            return;
        }
        String tagName = ((TextView) itemView.findViewById(R.id.tvTagName)).getText().toString();
        outer.activity.selectedTags.remove(tagName);
        outer.activity.myTags.remove(tagName);
        outer.activity.candidateTags.add(tagName);
        outer.activity.renderMyTags(outer.activity.myTags, outer.activity.myTagsLayout);
        outer.activity.renderCandidateTags(outer.activity.candidateTags, outer.activity.candidateTagsLayout);
        outer.activity.submitTags();
    }
}
