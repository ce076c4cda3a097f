/*
 * Decides where role creation goes after the interest-tag lookup for the new role. It either opens
 * the tag chooser or finishes registration directly, and records when tags are already chosen.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;
import com.zenvolio.app.activity.outdoors.InterestTagChooseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.InterestPrefUtils;

class InterestTagsResponseListener extends MyResponseListener {
    final CreateRoleActivity activity;

    InterestTagsResponseListener(CreateRoleActivity createRoleActivity, Context context) {
        super(context);
        this.activity = createRoleActivity;
    }

    public void handleTagsResponse(InterestInterestGetTagsWithRoleResponse interestInterestGetTagsWithRoleResponse) {
        // Gathers the two paths that end with finishRegistration(true) so that call is made in one
        // place.
        boolean finishNow = false;
        super.onResponse(interestInterestGetTagsWithRoleResponse);
        // A failed reply, a null ret or an empty ret ends registration with true and opens
        // nothing.
        if (!interestInterestGetTagsWithRoleResponse.isSuccess() || interestInterestGetTagsWithRoleResponse.getRet() == null || interestInterestGetTagsWithRoleResponse.getRet().size() <= 0) {
            finishNow = true;
        } else if (interestInterestGetTagsWithRoleResponse.getRet1() == null || interestInterestGetTagsWithRoleResponse.getRet1().size() == 0) {
            // Tags exist but ret1 is empty, so the chooser opens and registration finishes with
            // false instead of true.
            activity.startActivity(new Intent(activity, InterestTagChooseActivity.class));
            activity.finishRegistration(false);
        } else {
            // When ret1 has entries, tags count as already chosen for the current role of bindIid,
            // so no chooser is shown.
            InterestPrefUtils.setTagsChosen(AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue(), true);
            finishNow = true;
        }
        if (finishNow) {
            activity.finishRegistration(true);
        }
    }

    @Override
    public void onResponse(Object interestInterestGetTagsWithRoleResponse) {
        handleTagsResponse((InterestInterestGetTagsWithRoleResponse) interestInterestGetTagsWithRoleResponse);
    }
}
