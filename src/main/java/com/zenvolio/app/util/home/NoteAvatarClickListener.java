/*
 * Opens the author's personal page when the avatar on a note card is tapped. The item's leader
 * role id is passed under the extra_role_id key.
 */
package com.zenvolio.app.util.home;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.CommonUtils;

class NoteAvatarClickListener implements View.OnClickListener {

    final NoteHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;


    NoteAvatarClickListener(NoteHolder holder, final BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // The tap does nothing when the company interest id is 1000. Only other values start
        // PersonalPageActivity.
        if (CommonUtils.getCompanyInterestId(activity) != 1000) {
            Intent intent = new Intent(activity, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", content.getLeaderRid());
            activity.startActivity(intent);
        }
    }
}
