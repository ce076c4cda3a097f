/*
 * A click opens PersonalPageActivity for the item's leader role id, passed as extra_role_id, on
 * the adapter's activity.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.MateInfo;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.util.CommonUtils;

class MateInfoLeaderClickListener implements View.OnClickListener {
    final MateInfo mateInfo;
    final MateInfoAdapter adapter;

    MateInfoLeaderClickListener(MateInfoAdapter adapter, MateInfo mateInfo) {
        this.adapter = adapter;
        this.mateInfo = mateInfo;
    }

    public void onClick(View v) {
        // Nothing happens when CommonUtils.getCompanyInterestId returns 1000.
        if (CommonUtils.getCompanyInterestId(adapter.activity) != 1000L) {
            Intent intent = new Intent(adapter.activity, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", mateInfo.getLeaderRid());
            adapter.activity.startActivity(intent);
        }
    }
}
