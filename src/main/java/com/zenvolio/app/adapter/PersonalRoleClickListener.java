/*
 * A click opens PersonalPageActivity for one praising role's id, passed as extra_role_id;
 * MateInfoAdapter.bindPraiseAvatars attaches one of these to each avatar slot.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.util.CommonUtils;

class PersonalRoleClickListener implements View.OnClickListener {
    private UserRole role;
    final MateInfoAdapter adapter;

    public PersonalRoleClickListener(MateInfoAdapter adapter, UserRole role) {
        this.adapter = adapter;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        // A null role, or a company interest id of 1000, makes the click do nothing.
        if (role != null&&CommonUtils.getCompanyInterestId(adapter.activity) != 1000L) {
            Intent intent = new Intent(adapter.activity, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", role.getId());
            adapter.activity.startActivity(intent);
        }
    }
}
