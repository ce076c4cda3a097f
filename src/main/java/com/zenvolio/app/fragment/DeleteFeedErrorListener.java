/*
 * Error listener for the feed-delete request. It only runs the base MyResponseErrorListener
 * handling and leaves the list unchanged; the confirm listener it holds is not read.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class DeleteFeedErrorListener extends MyResponseErrorListener {

  final DeleteFeedConfirmListener confirmListener;

  DeleteFeedErrorListener(DeleteFeedConfirmListener deleteFeedConfirmListener, Context context) {
    super(context);
    confirmListener = deleteFeedConfirmListener;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    super.onErrorResponse(error);
  }
}
