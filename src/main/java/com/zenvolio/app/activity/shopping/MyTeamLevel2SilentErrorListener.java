/*
 * Error handler for level-2 requests that only runs the base error handling; unlike the other
 * level-2 error listener, it leaves the footer state unchanged.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class MyTeamLevel2SilentErrorListener extends MyResponseErrorListener {
   final MyTeamLevel2 owner;

   MyTeamLevel2SilentErrorListener(MyTeamLevel2 level, Context context) {
      super(context);
      this.owner = level;
   }

   @Override
   public void onErrorResponse(com.android.volley.VolleyError error) {
      super.onErrorResponse(error);
   }
}
