/*
 * Opens PersonalPageActivity for the role whose id the tapped view carries as a Long tag, as set
 * by FeedAdapter.bindRoleAvatars. One shared instance serves every avatar because the id comes
 * from the view.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.PersonalPageActivity;

class FeedAvatarClickListener implements View.OnClickListener {
    final FeedAdapter feedAdapter;

    FeedAvatarClickListener(FeedAdapter feedAdapter) {
        this.feedAdapter = feedAdapter;
    }

    @Override
    public void onClick(View v) {
        long roleId = (Long) v.getTag();
        Intent intent = new Intent(feedAdapter.activity, PersonalPageActivity.class);
        intent.putExtra("extra_role_id", roleId);
        feedAdapter.activity.startActivity(intent);
    }
}
