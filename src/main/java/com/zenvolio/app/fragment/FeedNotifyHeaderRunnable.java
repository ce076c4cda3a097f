/*
 * Builds the notification header for the fragment, but only when tabType is 6. It registers the
 * fragment as a FeedNotifyManager listener, inflates the header, adds it to the list and routes
 * clicks to FeedNotifyHeaderClickListener. If an unread notification exists, Glide loads the
 * latest sender's avatar, the count label is filled and the tip is shown. Otherwise the tip keeps
 * the visibility set in the layout.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.FeedNotifyManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class FeedNotifyHeaderRunnable implements Runnable {

  final InterestingFeedFragment fragment;

  FeedNotifyHeaderRunnable(InterestingFeedFragment interestingFeedFragment) {
    super();
    fragment = interestingFeedFragment;
  }

  @Override
  public void run() {
    if (fragment.tabType == 6) {
      FeedNotifyManager.getInstance().addListener(fragment);
      // The unread count for the current role is stored in lastHideTime, which
      // RefreshNewMessageBadge later raises by one per new notification.
      fragment.lastHideTime = FeedNotifyManager.getInstance().getUnReadCount(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId());
      fragment.noticeView = fragment.inflater.inflate(R.layout.feed_msg_head_layout, null);
      fragment.tipView = fragment.noticeView.findViewById(R.id.feedNotifyLayout);
      fragment.pullRefreshList.getRefreshableView().addHeaderView(fragment.noticeView);
      fragment.noticeView.setOnClickListener(new FeedNotifyHeaderClickListener(FeedNotifyHeaderRunnable.this));
      fragment.imageView = (ImageView) fragment.noticeView.findViewById(R.id.feed_msg_icon);
      fragment.textView = (TextView) fragment.noticeView.findViewById(R.id.feed_msg_count_tv);
      fragment.notifyBean = FeedNotifyManager.getInstance().getLastUnReadFeedNotify(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId());
      // With no unread notification, the avatar, the count text and the tip visibility are all
      // left untouched.
      if (fragment.notifyBean != null) {
        Glide.with(fragment.getActivity())
           .load(CommonUtils.transformImageUrlBySize(fragment.notifyBean.getSenderImg(), 27.0F, 27.0F))
           .placeholder(R.drawable.default_circle_head_image_small).centerCrop().bitmapTransform(new com.bumptech.glide.load.Transformation[] {
              new AvatarTransformation(fragment.getActivity())
           }).into(fragment.imageView);
        // Counts below 100 show the number followed by a fixed suffix, so 5 shows "5" plus the
        // suffix. Counts of 100 or more show "99+" plus the suffix.
        if (fragment.lastHideTime < 100L)
          fragment.textView.setText((new StringBuilder()).append("").append(fragment.lastHideTime).append("\u6761\u65B0\u6D88\u606F").toString());
        else
          fragment.textView.setText((new StringBuilder()).append("99+").append("\u6761\u65B0\u6D88\u606F").toString());
        fragment.tipView.setVisibility(View.VISIBLE);
      }
    }
  }
}
