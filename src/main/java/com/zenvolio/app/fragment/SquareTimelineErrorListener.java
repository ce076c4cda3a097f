/*
 * On a failed square-timeline request it runs the base error handling and updates the empty view.
 * It then sets the footer to Idle after 500 ms, so load-more can retry, and ends the refresh
 * animation.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class SquareTimelineErrorListener extends MyResponseErrorListener {

  final InterestingFeedFragment fragment;

  SquareTimelineErrorListener(InterestingFeedFragment interestingFeedFragment, Context context) {
    super(context);
    fragment = interestingFeedFragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    super.onErrorResponse(error);
    fragment.showEmptyView();
    fragment.footerView.setStateDelayed(ViewState.Idle, 500L);
    fragment.pullRefreshList.onRefreshComplete();
  }
}
