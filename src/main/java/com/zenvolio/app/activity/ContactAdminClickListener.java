/*
 * Handles the 联系管理员 (contact administrator) button of the dialog that CreateClubVerifyListener
 * shows when club creation is refused. It closes the dialog, builds a Contact from the role
 * carried in the verify response, and opens ChatActivity from the parent listener's MyClubActivity
 * so the user can message that role.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.response.UsersCreateClubVerifyResponse;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ContactAdminClickListener implements View.OnClickListener {

	final CreateClubVerifyListener parent;
	final TextButtonsDialog dialog;
	final UsersCreateClubVerifyResponse response;

	ContactAdminClickListener(CreateClubVerifyListener parent,
			TextButtonsDialog dialog, UsersCreateClubVerifyResponse response) {
		this.parent = parent;
		this.dialog = dialog;
		this.response = response;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(parent.activity, ChatActivity.class);
		intent.putExtra("from", 1);
		Contact contact = new Contact();
		// Every Contact field comes from response.getRole(), the same role whose nickname appears
		// in the dialog title.
		contact.setId(response.getRole().getId());
		contact.setUserId(response.getRole().getUid());
		contact.setImgPath(response.getRole().getImgPath());
		contact.setNickename(response.getRole().getNickname());
		intent.putExtra("contact", contact);
		intent.putExtra("type", 1);
		// The activity is started from MyClubActivity because this listener holds no context of
		// its own.
		parent.activity.startActivity(intent);
	}
}
