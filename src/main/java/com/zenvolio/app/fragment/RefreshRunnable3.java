/*
 * Runs after onInit's delay. It starts the refresh animation only while no notes are shown, and
 * otherwise stops it.
 */
package com.zenvolio.app.fragment;

class RefreshRunnable3 implements Runnable {

    final NoteListFragment owner;

    RefreshRunnable3(NoteListFragment fragment) {
        this.owner=fragment;
    }

    @Override
    public void run() {
        if (owner.listView != null) {
            owner.listView.setRefreshing(owner.notes.size() == 0);
        }
    }
}
