/*
 * Handles a failed request for the video fragment by running the base error handling, then logging
 * the error message under the "mm" tag.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class VideoErrorListener extends MyResponseErrorListener {

  final VideoFragment2 fragment;

  VideoErrorListener(VideoFragment2 fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    super.onErrorResponse(error);
    LogHelper.log("mm","error = "+error.getMessage());
  }
}
