/*
 * Handles messages for the recorder screen on the thread whose looper it is built on. Message 1
 * finishes the activity; message 2 is a self-repeating speed tick.
 */
package com.zenvolio.app.video.hls;

import android.os.Handler;
import android.os.Message;

class RecorderHandler extends Handler{

	final HLSRecorderActivity activity;

	RecorderHandler(HLSRecorderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what){
		case 1:
			activity.finish();
			break;
		case 2:
			// Re-posting before the work keeps the tick running every 3000 ms until message 2 is
			// removed. For example, segmentStartTime 30720 gives 30720 / 3 / 1024 = 10.
			sendEmptyMessageDelayed(2, 3000);
			int uploadSpeed = 0;
			if(activity.segmentStartTime != 0) {
				//3 秒内的数据量换算为 KB/s
				uploadSpeed = (int) ((activity.segmentStartTime / 3.0) / 1024.0);
			}
			activity.updateUploadSpeed(uploadSpeed);
			// The counter is cleared after each tick, so each reading covers only the last
			// interval.
			activity.segmentStartTime = 0;
			activity.sampleCount = activity.bitrate;
			break;
		}
	}
}
