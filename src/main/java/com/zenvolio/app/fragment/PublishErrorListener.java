/*
 * On a failed publish request it runs the base error handling and clears the fragment's sending
 * flag, so another send can start.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class PublishErrorListener extends MyResponseErrorListener {

  final InterestingFeedFragment fragment;

  PublishErrorListener(InterestingFeedFragment interestingFeedFragment, Context context) {
    super(context);
    fragment = interestingFeedFragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    super.onErrorResponse(error);
    fragment.sending = false;
  }
}
