/*
 * Finishes a delete for the bean captured when the request was made. On success, it removes that
 * bean from the shared list, refreshes the list, deletes the same id from the local store and then
 * calls returnCount. A failed response gets only the base handling.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.CollectDelResponse;
import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.database.manager.CollectDbManager;
import com.zenvolio.app.network.restful.MyResponseListener;

class CollectDeleteListener extends MyResponseListener {

	final CollectActivity activity;
	final CollectBean bean;

	CollectDeleteListener(CollectActivity activity, Context context, CollectBean bean) {
		super(context);
		this.activity = activity;
		this.bean = bean;
	}

	public void onDeleteResponse(CollectDelResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			activity.collects.remove(bean);
			activity.adapter.notifyDataSetChanged();
			CollectDbManager.delete(bean.getId());
			activity.returnCount();
		}
	}

	@Override
	public void onResponse(Object o) {
		onDeleteResponse((CollectDelResponse) o);
	}
}
