/*
 * Handles taps on the notification header. It broadcasts a local read intent, opens
 * FeedNotifyCenterActivity from the owning fragment, and then has the fragment update its empty
 * view.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.FeedNotifyCenterActivity;
import com.zenvolio.app.app.AppApplication;

class FeedNotifyHeaderClickListener implements android.view.View.OnClickListener {

  final FeedNotifyHeaderRunnable runnable;

  FeedNotifyHeaderClickListener(FeedNotifyHeaderRunnable feedNotifyHeaderRunnable) {
    super();
    runnable = feedNotifyHeaderRunnable;
  }

  @Override
  public void onClick(View view) {
    // LocalBroadcastManager delivers only to receivers registered inside this app process.
    android.support.v4.content.LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent("com.zenvolio.app.InterestingFeedFragment.read"));
    Intent intent = new Intent(runnable.fragment.getActivity(), FeedNotifyCenterActivity.class);
    runnable.fragment.startActivity(intent);
    runnable.fragment.showEmptyView();
  }
}
