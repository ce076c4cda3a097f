package com.zenvolio.app.fragment.notes;

/**
 * Removes one row after the delay; the draft is captured when the task is posted and its current
 * position is looked up when it runs.
 */
class RemoveDraftRunnable implements Runnable {
    final DraftListFragment fragment;
    final int position;
    final Object draft;

    RemoveDraftRunnable(DraftListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
        this.draft = fragment.drafts.get(position);
    }

    @Override
    public void run() {
        // isDetached does not cover a destroyed view, only detachment.
        int index = fragment.drafts.indexOf(draft);
        if (!fragment.isDetached() && index >= 0) {
            fragment.drafts.remove(index);
            fragment.adapter.notifyItemRemoved(index);
            if (fragment.drafts.size() ==0) {
                fragment.showEmptyView();
            }
        }
    }
}
