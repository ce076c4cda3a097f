/*
 * Runnable that marks one radar contact as a friend: it finds the contact's view in friendLayout
 * using the contact id as the tag, sets the friend icon on it, records state 1 in userMap and
 * makes the view visible.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app880.R;

class LeidaFriendUpdateTask implements Runnable {

    final LeidaActivity activity;
    final Contact contact;

    LeidaFriendUpdateTask(LeidaActivity activity, Contact contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void run() {
        ((ImageView) activity.friendLayout.findViewWithTag(contact.getId()))
                .setImageResource(R.drawable.skin_icon_radar_isfriend);
        activity.userMap.remove(contact.getId());
        activity.userMap.put(contact.getId(), 1);
        activity.friendLayout.findViewWithTag(contact.getId()).setVisibility(View.VISIBLE);
    }
}
