/*
 * Handles a page of level-2 members. On success with distributor data the members are appended to
 * the owner's list. Otherwise the footer goes back to Idle so the load-more trigger can try again.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.MyTeamResponse;
import com.zenvolio.app.view.ViewState;

import java.util.List;

class MyTeamLevel2TeamListener extends MyResponseListener {
   final MyTeamLevel2 owner;

   MyTeamLevel2TeamListener(MyTeamLevel2 level, Context context) {
      super(context);
      this.owner = level;
   }

   public void handleResponse(MyTeamResponse response) {
      super.onResponse(response);
      // This listener leaves the footer alone on success; it resets the footer to Idle only in the
      // failure branch.
      if(response.isSuccess() && response.getDistributor() != null) {
         List members = response.getDistributors();
         this.owner.appendMembers(members);
      } else {
         this.owner.footerView.setState(ViewState.Idle);
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handleResponse((MyTeamResponse)response);
   }
}
