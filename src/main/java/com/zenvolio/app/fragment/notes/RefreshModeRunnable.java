/*
 * Calls setRefreshing on the note list, passing true only when no notes are loaded, and does
 * nothing while listView is null.
 */
package com.zenvolio.app.fragment.notes;

class RefreshModeRunnable implements Runnable {

    final NoteListFragment fragment;

    RefreshModeRunnable(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.listView != null) {
            fragment.listView.setRefreshing(fragment.notes.size() == 0);
        }
    }
}
