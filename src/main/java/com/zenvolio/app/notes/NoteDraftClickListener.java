/*
 * Opens the note editor for the tapped draft and passes in its saved fields so editing resumes
 * from them.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.activity.outdoors.WriteNoteInfoActivity;
import com.zenvolio.app.database.bean.NoteDraft;

class NoteDraftClickListener implements View.OnClickListener {
    final NoteDraftViewHolder holder;
    final NoteDraftAdapter adapter;

    NoteDraftClickListener(NoteDraftViewHolder holder, NoteDraftAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time so that it follows earlier removals; -1 means the
        // holder currently has no position, and the click is ignored.
        int pos = holder.getAdapterPosition();
        if (pos != -1) {
            NoteDraft noteDraft = holder.owner.drafts.get(pos);
            // Tags stored as a comma-separated string are split into an array, null tags stay
            // null, and null days are passed as 0.
            WriteNoteInfoActivity.startFromDraft(holder.owner.fragment, 1, noteDraft.getRid(),
                    noteDraft.getImage(), noteDraft.getTags() == null ? null : noteDraft.getTags().split(","),
                    noteDraft.getTitle(), noteDraft.getDays() == null ? 0 : noteDraft.getDays(),
                    noteDraft.getIntro(), noteDraft.getContent(), noteDraft.getId());
        }
    }
}
