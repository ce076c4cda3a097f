package com.zenvolio.app.fragment.notes;

/**
 * Removes one row after the delay; position is fixed when the task is posted, so it can be stale
 * by the time it runs.
 */
class RemoveDraftRunnable implements Runnable {
    final DraftListFragment fragment;
    final int position;

    RemoveDraftRunnable(DraftListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // isDetached does not cover a destroyed view, only detachment.
        if (!fragment.isDetached()) {
            fragment.drafts.remove(position);
            fragment.adapter.notifyItemRemoved(position);
            if (fragment.drafts.size() ==0) {
                fragment.showEmptyView();
            }
        }
    }
}
