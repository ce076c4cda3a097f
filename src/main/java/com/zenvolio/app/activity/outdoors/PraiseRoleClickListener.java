/*
 * Opens PersonalPageActivity for the role attached to a praise entry, passing the role id under
 * the "extra_role_id" extra.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.PraiseRole;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.util.CommonUtils;

class PraiseRoleClickListener implements View.OnClickListener {

    final OutdoorDetailActivity activity;

    private PraiseRole praiseRole;

    public PraiseRoleClickListener(OutdoorDetailActivity activity, PraiseRole praiseRole) {
        this.activity = activity;
        this.praiseRole = praiseRole;
    }

    @Override
    public void onClick(View v) {
        // personal pages are not opened for interest 1000
        if (praiseRole != null
                && CommonUtils.getCompanyInterestId(activity) != 1000L) {
            Intent intent = new Intent(activity, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", praiseRole.getId());
            activity.startActivity(intent);
        }
    }
}
