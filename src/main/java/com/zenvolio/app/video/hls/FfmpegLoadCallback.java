/*
 * Receives the result of loading the ffmpeg binary and records it in the owning RecordTask's
 * recordSucceeded flag. On success it also logs how many milliseconds have passed since
 * startTimeMillis.
 */
package com.zenvolio.app.video.hls;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.LoadBinaryResponseHandler;

class FfmpegLoadCallback extends LoadBinaryResponseHandler{
	
	final RecordTask owner;
	
	final long startTimeMillis;
	
	FfmpegLoadCallback(RecordTask owner, long startTimeMillis) {
		super();
		this.owner = owner;
		this.startTimeMillis = startTimeMillis;
	}

	@Override
	public void onSuccess() {
		super.onSuccess();
		LogHelper.log("HLSRecorderActivity","load ffmpeg binary success time "+(System.currentTimeMillis()-startTimeMillis));
		owner.recordSucceeded = true;
	}

	@Override
	public void onFailure() {
		// Unlike onSuccess, this does not call the base handler.
		owner.recordSucceeded = false;
	}
}
