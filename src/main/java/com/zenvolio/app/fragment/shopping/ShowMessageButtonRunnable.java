/*
 * Runnable that switches the profile's chat button to the message label and icon and stores the
 * given contact on the fragment. Because it changes views, it must run on the main thread.
 */
package com.zenvolio.app.fragment.shopping;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app880.R;

class ShowMessageButtonRunnable
		implements Runnable {

	final Contact contact;
	final RoleProfileFragment fragment;

	ShowMessageButtonRunnable(
			RoleProfileFragment fragment, Contact contact) {
		this.fragment = fragment;
		this.contact = contact;
	}

	@Override
	public void run() {
		this.fragment.friendChatText.setText("发消息");
		this.fragment.friendChatText.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.store_personne_transaction_care_news,
				0, 0, 0);
		this.fragment.contact = this.contact;
	}

}
