package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.o;

/**
 * Pull-to-refresh on the activity list. Resetting to page 1 before loading means the list restarts
 * from the first page.
 */
class ContactsPullRefreshListener implements o<ListView>{
    final ActivityListFragment listFragment;
    ContactsPullRefreshListener(ActivityListFragment listFragment){
        this.listFragment =listFragment;
    }
    @Override
    public void a(g<ListView> refreshView) {
        listFragment.page = 1;
        listFragment.loadActivities(false, true);
    }
}
