/*
 * Handles a tap on an event row's like count by reading the row's praise flag and then asking the
 * owning EventAdapter to redraw its rows.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.ActivityInfo;
import com.zenvolio.app.util.CommonUtils;

class PraiseClickListener implements View.OnClickListener {

	final EventAdapter adapter;
	final ActivityInfo info;

	PraiseClickListener(EventAdapter adapter, ActivityInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	public void onClick(View view) {
			if (CommonUtils.nullToFalse(info.getIsPraise())) {
			}
			adapter.notifyDataSetChanged();
	}
}
