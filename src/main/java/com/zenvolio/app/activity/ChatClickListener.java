/*
 * Opens a one-to-one chat with the scanned role. It copies the id, user id, avatar path and
 * nickname from scanInfo into a Contact and starts ChatActivity with from=1 and type=1. It then
 * finishes the scan screen, so Back does not return to it.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.Contact;

class ChatClickListener implements View.OnClickListener {

	final ScanRoleInfoActivity activity;

	ChatClickListener(ScanRoleInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Contact contact = new Contact();
		contact.setId(activity.scanInfo.getId());
		contact.setUserId(activity.scanInfo.getUid());
		contact.setImgPath(activity.scanInfo.getImgPath());
		contact.setNickename(activity.scanInfo.getNickname());
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("from", 1);
		intent.putExtra("contact", contact);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
		activity.finish();

	}
}
