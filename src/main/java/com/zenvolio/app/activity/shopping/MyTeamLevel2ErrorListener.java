/*
 * Handles a failed level-2 team request: it runs the base error handling and then puts the list
 * footer back to Idle.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class MyTeamLevel2ErrorListener extends MyResponseErrorListener {
   final MyTeamLevel2 owner;

   MyTeamLevel2ErrorListener(MyTeamLevel2 level, Context context) {
      super(context);
      this.owner = level;
   }

   @Override
   public void onErrorResponse(com.android.volley.VolleyError error) {
      super.onErrorResponse(error);
      // The load-more trigger only fires while the footer is Idle, so without this reset no
      // further page could be requested after an error.
      this.owner.footerView.setState(ViewState.Idle);
   }
}
