/*
 * Opens the personal page of the tapped phone contact and waits for its result under request code
 * 101.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class AddPhoneContactsItemClickListener implements AdapterView.OnItemClickListener {
    final AddPhoneContactsActivity activity;

    AddPhoneContactsItemClickListener(AddPhoneContactsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // This is kept on the activity, and the role id below is read from friendList at this same
        // position.
        activity.selectedIndex = position;

        Intent intent = new Intent(activity, PersonalPageActivity.class);

        intent.putExtra("extra_role_id", activity.friendList.get(position).getRid());
        intent.putExtra("from", 1);

        activity.startActivityForResult(intent, 101);
    }
}
