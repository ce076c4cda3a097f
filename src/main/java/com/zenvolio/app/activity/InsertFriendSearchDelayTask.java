/*
 * Delayed retry posted by the search watcher; it searches for the activity's keyword as it stands
 * when the task runs, not when it was posted.
 */
package com.zenvolio.app.activity;

class InsertFriendSearchDelayTask implements Runnable {

    final InsertFriendSearchWatcher watcher;

    InsertFriendSearchDelayTask(InsertFriendSearchWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.searchFriends(watcher.activity.keyword);
    }
}
