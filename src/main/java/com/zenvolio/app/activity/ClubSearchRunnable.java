/*
 * Delayed search posted by ClubSearchTextWatcher. It searches with the activity's keyword at run
 * time, not the text at the time it was posted.
 */
package com.zenvolio.app.activity;

class ClubSearchRunnable implements Runnable {
    final ClubSearchTextWatcher watcher;

    ClubSearchRunnable(ClubSearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.searchClubs(watcher.activity.keyword);
    }
}
