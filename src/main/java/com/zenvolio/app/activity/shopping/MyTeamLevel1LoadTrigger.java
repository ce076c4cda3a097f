/*
 * Load-more callback for the level-1 team list; it asks the owner for the next page only while the
 * footer is Idle.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.view.OnLoadMoreListener;
import com.zenvolio.app.view.ViewState;

class MyTeamLevel1LoadTrigger implements OnLoadMoreListener {
   final MyTeamLevel1 owner;

   MyTeamLevel1LoadTrigger(MyTeamLevel1 level) {
      this.owner = level;
   }

   @Override
   public void onLoadMore() {
      // Setting Loading before the request blocks repeat scroll callbacks from starting
      // overlapping loads until a failure handler resets the footer to Idle.
      if(this.owner.footerView.getState() == ViewState.Idle) {
         this.owner.footerView.setState(ViewState.Loading);
         this.owner.loadNextPage();
      }

   }
}
