package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.o;

/**
 * Pull-to-refresh reloads from the start id rather than continuing pagination.
 */
class RefreshListener implements o<ListView> {

  final InterestingFeedFragment fragment;

  RefreshListener(InterestingFeedFragment interestingfeedfragment) {
    super();
    fragment = interestingfeedfragment;
  }

  @Override
  public void a(g<ListView> pulltorefreshbase) {
    fragment.lastId = fragment.getStartId();
    fragment.loadFeedPage(false);
  }
}
