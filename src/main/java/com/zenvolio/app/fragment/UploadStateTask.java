package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.video.hls.db.HLSRoomDbUtils;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;

class UploadStateTask extends AsyncTask<Object, Void, Boolean> {

	final MessageFragment fragment;

	UploadStateTask(MessageFragment fragment) {
		this.fragment = fragment;
	}

	protected Boolean queryUploadState(Object... objects) {
		return HLSRoomDbUtils.countByRid(AppApplication.getLoginUserId()) > 0L && HLSUploadTaskDbUtils.countAll() > 0L;
	}

	protected void handleResult(Boolean result) {
		super.onPostExecute(result);
		if (result) {
			fragment.showUploadView();
		} else {
			fragment.hideUploadView();
		}
	}

	@Override
	protected Boolean doInBackground(Object[] params) {
		return queryUploadState(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleResult(result);
	}
}
