/*
 * Lists logistics messages using the list behaviour inherited from BusinessMessageActivity.
 * Tapping a message opens BusinessLogisticsActivity with the interest id of the current user role
 * for bindIid, plus the message's transport number, transport company and extra data.
 */
package com.zenvolio.app.activity.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app880.R;

public class LogisticsMessageListActivity extends BusinessMessageActivity
		implements AdapterView.OnItemClickListener {

	@Override
	public int initListView() {
		return 40010;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle(getString(R.string.logistics_info_title));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The parent's click handling runs before the logistics screen is opened.
		super.onItemClick(parent, view, position, id);

		// Any exception from reading the item or building the intent is caught, and the click then
		// has no further effect.
		try {
			BusinessMessage  businessMessage = (BusinessMessage) parent.getAdapter()
					.getItem(position);
			if (businessMessage != null)
				startActivity(BusinessLogisticsActivity.createIntent(this,
						AppApplication.getCurrentUserRole(bindIid).getInterestId(),
						businessMessage.getTransportNumber(), businessMessage.getTransportCompany(), businessMessage.getExtra()));
		} catch (Exception e) {
		}
	}
}
