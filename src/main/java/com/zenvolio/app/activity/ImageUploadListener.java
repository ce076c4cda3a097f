/*
 * Follows one image upload to OSS for a chat message. Progress updates the matching list row,
 * failure marks the message as failed unless it was already sent, and success sends the image URL
 * and stores it. Failure and success both delete a compressed file.
 */
package com.zenvolio.app.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

class ImageUploadListener extends
		UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {
	final ChatActivity activity;
	final MessageObj message;
	final String localPath;

	ImageUploadListener(ChatActivity activity, MessageObj message,
			String localPath) {
		this.activity = activity;
		this.message = message;
		this.localPath = localPath;
	}

	@Override
	public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize,
			long totalSize) {
		if (activity.isFinishing()) {
			LogHelper.log("ChatActivity", "activity is finishing");
			return;
		}
		try {
			// Rows are found by tags built from the message's tempID; a row scrolled out of view
			// does not exist, so either view can be null.
			ProgressBar pb = (ProgressBar) activity.listView
					.findViewWithTag("upload" + message.content.tempID);
			TextView tv = (TextView) activity.listView
					.findViewWithTag("progress_tv" + message.content.tempID);
			// The percentage is computed in long arithmetic before the int cast: 350000 of 1400000
			// bytes gives 35000000 / 1400000 = 25, shown as 25%. A totalSize of 0 skips the update
			// and so avoids division by zero.
			if (totalSize > 0) {
				if (pb != null)
					pb.setProgress((int) (currentSize * 100 / totalSize));
				if (tv != null)
					tv.setText(String.valueOf(currentSize * 100 / totalSize)
							+ "%");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request,
			com.alibaba.sdk.android.oss.ClientException clientException,
			com.alibaba.sdk.android.oss.ServiceException serviceException) {
		CommonUtils.deleteCompressedImageFile(localPath);
		// isSendingSuccess is a Boolean that may be null, so it is checked before negation; a
		// message already marked as sent is not flipped to failed.
		if (message.content.body.isSendingSuccess == null
				|| !message.content.body.isSendingSuccess) {
			message.content.body.isShowFailureIcon = true;
			activity.adapter.notifyDataSetChanged();
			DbMessageManager.updateMessageSendFailure(message.content.tempID);
		}
	}

	/**
	 * Deletes the file named by the localPath parameter, which shadows the field of the same name.
	 */
	@Override
	public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result,
			String localPath, String url) {
		// 文件上传成功
		CommonUtils.deleteCompressedImageFile(localPath);
		message.content.body.isFileUploadSuccess = true;
		activity.sendImage(message, url);
		// Runs before imageUrl is overwritten, so it receives the previous imageUrl as its second
		// argument; the database update then stores the new URL.
		activity.runInBackground(url, message.content.body.imageUrl);
		message.content.body.imageUrl = url;
		DbMessageManager.updateMessageUrl(message);
	}
}
