/*
 * Continues the publish flow after an image upload. On success it deletes the local compressed
 * file and registers the remote path with content. It then updates the existing event when
 * mateInfo is set, and publishes a new one otherwise. On failure it deletes the file named by
 * message, clears uploading, dismisses progress and shows a toast.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;

class ImageUploadCallback2 extends UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {

	final PublishTogertherActivity activity;
	final String content;
	final String message;

	ImageUploadCallback2(PublishTogertherActivity activity, String content, String message) {
		this.activity = activity;
		this.content = content;
		this.message = message;
	}

	@Override
	public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult mresult, String localFile, String remoteFile) {
		CommonUtils.deleteCompressedImageFile(localFile);
		activity.registerImageToken(remoteFile, content);
		StringBuilder sb = new StringBuilder();
		sb.append(remoteFile).append("#");
		// With a single path, appending "#" and trimming it leaves remoteFile unchanged: for
		// example, "a.jpg" becomes "a.jpg#" and then "a.jpg" again.
		if (sb.length() > 0) {
			sb.setLength(sb.length() - 1);
		}

		if (activity.mateInfo != null) {
			activity.updateEvent(sb.toString());
		} else {
			activity.publishEvent(sb.toString());
		}
	}

	@Override
	public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
		CommonUtils.deleteCompressedImageFile(message);
		activity.uploading = false;
		activity.dismissProgress();
		CommonUtils.showToast(activity, "图片上传失败");
	}
}
