/*
 * Shows the "no team" hint on the level-2 team screen. It places the owner's empty view 64dp below
 * the combined height of the header view and the hint header, makes it visible, and sets its
 * colour, 1.5x line spacing and message text.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

class MyTeamLevel2EmptyHintRunnable implements Runnable {
   final MyTeamLevel2 owner;

   MyTeamLevel2EmptyHintRunnable(MyTeamLevel2 level) {
      this.owner = level;
   }

   @Override
   public void run() {
      // Both heights only mean something once the headers have been laid out; before layout
      // getHeight() returns 0 and the hint would sit just 64dp from the top.
      int headerHeight = this.owner.headerView.getHeight() + this.owner.hintHeaderView.getHeight();
      Object params = this.owner.emptyView.getLayoutParams();
      // The cast needs the empty view to sit in a RelativeLayout; any other params type throws
      // ClassCastException here.
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)params;
      // Place the empty hint below both header views
      int topMargin = headerHeight + ScreenUtils.dpToPx(64.0F);
      layoutParams.topMargin = topMargin;
      this.owner.emptyView.setLayoutParams(layoutParams);
      this.owner.emptyView.setVisibility(View.VISIBLE);
      this.owner.emptyView.setTextColor(this.owner.getResources().getColor(R.color.new_tag));
      this.owner.emptyView.setLineSpacing(0.0F, 1.5F);
      this.owner.emptyView.setText("TA的魅力值不足，还没有团队");
   }
}
