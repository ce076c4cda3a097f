/*
 * Posted task that, unless MyNotesActivity is finishing, moves the pager to page 2 and asks the
 * DraftListFragment cached in fragments[2] to reload its drafts.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.fragment.notes.DraftListFragment;

class DraftPageRunnable implements Runnable {
    final MyNotesActivity activity;

    DraftPageRunnable(MyNotesActivity myNotesActivity) {
        this.activity = myNotesActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.viewPager.setCurrentItem(2);
            ((DraftListFragment) activity.fragments[2]).loadDrafts();
        }
    }
}
