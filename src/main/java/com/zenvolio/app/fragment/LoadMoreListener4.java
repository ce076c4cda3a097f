/*
 * Starts loading the next page when the user scrolls the note list to its last row.
 */
package com.zenvolio.app.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenvolio.app.view.ViewState;

class LoadMoreListener4 implements PullToRefreshBase.OnLastItemVisibleListener {

    final NoteListFragment owner;

    LoadMoreListener4(NoteListFragment fragment){
        this.owner=fragment;
    }
    @Override
    public void onLastItemVisible() {
        // The load fires only when nothing is loading, the end has not been reached, and at least
        // one full page of 10 notes is shown. With fewer than 10 notes, the first page was already
        // the last.
        if (owner.loadingView.getState() != ViewState.Loading
                && owner.loadingView.getState() != ViewState.TheEnd
                && owner.notes.size() >= 10) {
            // Loading is set before the request so that repeated last-item callbacks are ignored
            // while the request is pending.
            owner.loadingView.setState(ViewState.Loading);

            owner.requestNotes();
        }
    }
};
