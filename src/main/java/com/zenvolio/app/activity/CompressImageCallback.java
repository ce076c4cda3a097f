/*
 * Continues an image send after compression: the first compressed path is handed to
 * ChatActivity.uploadThumbnail for this message, so the result array must hold at least one entry.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.bitmap.CompressCallback;

class CompressImageCallback implements CompressCallback {
	final ChatActivity activity;
	final MessageObj message;
	
	CompressImageCallback(ChatActivity activity, MessageObj message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void onCompressed(String[] result,String[] oldPaths) {
		LogHelper.log("ChatActivity", "compress image success");
		activity.uploadThumbnail(message, result[0]);
	}
}
