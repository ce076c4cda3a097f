/*
 * Pull-to-refresh restarts paging from page 1, so the next response replaces the list instead of
 * appending to it.
 */
package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener3 implements PullToRefreshBase.OnRefreshListener<ListView> {

    final NoteListFragment owner;

    RefreshListener3(NoteListFragment fragment){
        this.owner=fragment;
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.page = 1;
        owner.requestNotes();
    }
}
