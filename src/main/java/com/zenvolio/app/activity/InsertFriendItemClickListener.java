/*
 * When a row in InsertFriendActivity's list is tapped, looks up the friend at the clicked position
 * in activity.friends and opens that friend's personal page.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.util.CommonUtils;

class InsertFriendItemClickListener implements AdapterView.OnItemClickListener{

    final InsertFriendActivity activity;
    InsertFriendItemClickListener(InsertFriendActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row whose friend has a null id does nothing.
        if (activity.friends.get(position).getId() != null) {
            CommonUtils.openPersonalPage(activity,
                    activity.friends.get(position).getId());
        }
    }
}
