/*
 * Opens PersonalPageActivity for the follower tapped in MyFollowersActivity's list, passing the
 * followed role's id as "extra_role_id".
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.bean.LocalRolesFollow;

class FollowerItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final MyFollowersActivity activity;

	FollowerItemClickListener(MyFollowersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The item comes from the adapter, so it reflects whichever list, full or searched, is
		// currently shown.
		LocalRolesFollow f = (LocalRolesFollow)parent.getItemAtPosition(pos);
		// A null item is skipped and no page opens.
		if(f!=null){
			Intent intent = new Intent(activity,
					PersonalPageActivity.class);
			intent.putExtra("extra_role_id", f.getRolesFollow().getRole().getId());
			activity.startActivity(intent);
		}
	}
}
