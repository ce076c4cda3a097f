/*
 * Load-more callback for the level-2 team list; it asks the owner to request members only while
 * the footer is Idle.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.view.OnLoadMoreListener;
import com.zenvolio.app.view.ViewState;

class MyTeamLevel2LoadTrigger implements OnLoadMoreListener {
   final MyTeamLevel2 owner;

   MyTeamLevel2LoadTrigger(MyTeamLevel2 level) {
      this.owner = level;
   }

   @Override
   public void onLoadMore() {
      // Setting Loading before the request blocks repeat scroll callbacks from starting
      // overlapping loads until a failure handler resets the footer to Idle.
      if(this.owner.footerView.getState() == ViewState.Idle) {
         this.owner.footerView.setState(ViewState.Loading);
         this.owner.requestMembers();
      }

   }
}
