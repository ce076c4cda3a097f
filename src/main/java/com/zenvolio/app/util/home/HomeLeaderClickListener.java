/*
 * Opens the leader's personal page when the avatar in a feed row is clicked.
 */
package com.zenvolio.app.util.home;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.CommonUtils;

class HomeLeaderClickListener implements View.OnClickListener {
    final HomeItemViewHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    HomeLeaderClickListener(HomeItemViewHolder holder, BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // When the company interest id is 1000, the click is ignored and no page opens.
        if(CommonUtils.getCompanyInterestId(activity) == 1000L)
            return;

        Intent intent = new Intent(activity, PersonalPageActivity.class);
        // Passes the leader role id of the content captured at bind time under the "extra_role_id"
        // key.
        intent.putExtra("extra_role_id", content.getLeaderRid());
        activity.startActivity(intent);

    }

}
