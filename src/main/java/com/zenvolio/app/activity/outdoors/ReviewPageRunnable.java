/*
 * Posted task that, unless MyNotesActivity is finishing, switches the pager to page 1 and tells
 * the NoteListFragment cached in fragments[1] to update its refresh mode.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.fragment.notes.NoteListFragment;

class ReviewPageRunnable implements Runnable {
    final MyNotesActivity activity;

    ReviewPageRunnable(MyNotesActivity myNotesActivity) {
        this.activity = myNotesActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.viewPager.setCurrentItem(1);
            ((NoteListFragment) activity.fragments[1]).updateRefreshMode();
        }
    }
}
