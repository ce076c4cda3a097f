package com.zenvolio.app.activity;

import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;

class ImageUploadCallback2 extends UploadCallback<com.a.a.a.a.d.h, com.a.a.a.a.d.i> {

	final PublishTogertherActivity activity;
	final String content;
	final String message;

	ImageUploadCallback2(PublishTogertherActivity activity, String content, String message) {
		this.activity = activity;
		this.content = content;
		this.message = message;
	}

	@Override
	public void onUploadSuccess(com.a.a.a.a.d.h request, com.a.a.a.a.d.i mresult, String localFile, String remoteFile) {
		CommonUtils.deleteCompressedImageFile(localFile);
		activity.runInBackground(remoteFile, content);
		StringBuilder sb = new StringBuilder();
		sb.append(remoteFile).append("#");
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
	public void onUploadFailure(com.a.a.a.a.d.h request, com.a.a.a.a.b_2 clientException, com.a.a.a.a.d_2 serviceException) {
		CommonUtils.deleteCompressedImageFile(message);
		activity.uploading = false;
		activity.dismissProgress();
		CommonUtils.showToast(activity, "图片上传失败");
	}
}
