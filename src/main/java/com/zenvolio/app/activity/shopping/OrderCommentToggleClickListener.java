/*
 * Toggles the comment panel of one goods row, keeping at most one panel open. Opening a panel
 * first collapses any other visible panel in the container, together with its label; closing just
 * collapses this panel.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

class OrderCommentToggleClickListener implements View.OnClickListener {
   final OrderCommentActivity owner;
   final LinearLayout commentLayout;
   final TextView toggleView;

   OrderCommentToggleClickListener(OrderCommentActivity activity, LinearLayout commentLayout, TextView toggleView) {
      this.owner = activity;
      this.commentLayout = commentLayout;
      this.toggleView = toggleView;
   }

   @Override
   public void onClick(View view) {
      if(this.commentLayout.getVisibility() == View.GONE) {
         int index = 0;

         // Collapse any other open comment panel before expanding this one
         while(true) {
            // Example with 3 rows where row 0's panel is open: tapping row 2 hides row 0's panel
            // and sets its label to collapsed. When index reaches 3, row 2 is expanded and the
            // loop ends.
            int childCount = this.owner.commentContainer.getChildCount();
            if(index >= childCount) {
               this.owner.showView(this.commentLayout);
               this.owner.setExpandLabel(this.toggleView, true);
               break;
            }

            // Children without an ll_comment view return null and are skipped by the check below.
            View otherLayout = this.owner.commentContainer.getChildAt(index).findViewById(R.id.ll_comment);
            TextView otherToggle = (TextView)this.owner.commentContainer.getChildAt(index).findViewById(R.id.tv_comment);
            if(otherLayout != null && otherLayout.getVisibility() == View.VISIBLE) {
               this.owner.hideView(otherLayout);
               this.owner.setExpandLabel(otherToggle, false);
            }

            ++index;
         }
      } else {
         // Collapsing needs no loop, because at most one panel is open at a time.
         this.owner.setExpandLabel(this.toggleView, false);
         this.owner.hideView(this.commentLayout);
      }
   }
}
