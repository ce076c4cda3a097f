/*
 * Opens a follower's personal page when a row in the fans list is tapped, passing the follower's
 * role id as the extra_role_id extra.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.RolesFollower;

class FansItemClickListener implements AdapterView.OnItemClickListener {

    final FansActivity activity;

    FansItemClickListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RolesFollower item = (RolesFollower) parent.getItemAtPosition(position);
        // A row whose item is null is ignored and opens no page.
        if (item != null) {
            Intent intent = new Intent(activity, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", item.getRole().getId());
            activity.startActivity(intent);
        }
    }

}
