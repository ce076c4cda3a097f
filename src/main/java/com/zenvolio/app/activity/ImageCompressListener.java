/*
 * Receives the compressed image and starts its upload. Only the first input and output paths are
 * used, and nothing is uploaded if the activity is already finishing.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.bitmap.CompressCallback;

class ImageCompressListener implements CompressCallback {

	final PublishTogertherActivity activity;

	ImageCompressListener(PublishTogertherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompressed(String[] inputFiles, String[] outputFiles) {
		LogHelper.log("PublishTogertherActivity", "compress image success");
		if (activity.isFinishing()) {
			LogHelper.log("PublishTogertherActivity", "activity is finishing");
			return;
		}
		// The compressed output path goes first and the original path second.
		activity.uploadToOss(outputFiles[0], inputFiles[0]);
	}
}
