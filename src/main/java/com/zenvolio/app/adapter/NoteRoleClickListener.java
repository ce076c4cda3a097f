/*
 * Opens a liker's personal page with the role's id as extra_role_id. A null role does nothing, and
 * neither does a company interest id of 1000 from CommonUtils.getCompanyInterestId. The null check
 * runs first.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.util.CommonUtils;

class NoteRoleClickListener implements View.OnClickListener {
    final NoteAdapter adapter;
    private UserRole role;

    public NoteRoleClickListener(NoteAdapter adapter, UserRole role) {
        this.adapter = adapter;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        if (role != null) {
            if (CommonUtils.getCompanyInterestId(adapter.activity) == 1000)
                return;
            Intent intent = new Intent(adapter.activity, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", role.getId());
            adapter.activity.startActivity(intent);
        }
    }
}
