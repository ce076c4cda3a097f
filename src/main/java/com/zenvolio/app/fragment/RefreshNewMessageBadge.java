/*
 * Updates the notification header when a new notification arrives. It shows the tip, loads the
 * sender's avatar into the header image and raises the unread count by one. It also hides the
 * empty view and detaches it from the list, so the header stays visible.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class RefreshNewMessageBadge implements Runnable {

  final InterestingFeedFragment fragment;
  final FeedNotifyBean bean;

  RefreshNewMessageBadge(InterestingFeedFragment interestingFeedFragment, FeedNotifyBean feedNotifyBean) {
    super();
    fragment = interestingFeedFragment;
    bean = feedNotifyBean;
  }

  @Override
  public void run() {
    // tipView may be null here, but imageView and textView are used directly, so the header must
    // already be built.
    if (fragment.tipView != null)
      fragment.tipView.setVisibility(View.VISIBLE);

    Glide.with(fragment)
       .load(CommonUtils.transformImageUrlBySize(bean.getSenderImg(), 27.0F, 27.0F))
       .placeholder(R.drawable.default_circle_head_image_small).centerCrop().bitmapTransform(new com.bumptech.glide.load.Transformation[] {
          new AvatarTransformation(fragment.getActivity())
       }).into(fragment.imageView);
    fragment.lastHideTime = 1L + fragment.lastHideTime;
    // For example, a count of 99 becomes 100, and the label switches to "99+" plus the fixed
    // suffix.
    if (fragment.lastHideTime >= 100L)
        fragment.textView.setText((new StringBuilder()).append("99+").append("\u6761\u65B0\u6D88\u606F").toString());
    else
        fragment.textView.setText((new StringBuilder()).append("").append(fragment.lastHideTime).append("\u6761\u65B0\u6D88\u606F").toString());
    if (fragment.emptyView != null)
        fragment.emptyView.setVisibility(View.GONE);

    fragment.pullRefreshList.getRefreshableView().setEmptyView(null);
  }
}
