/*
 * Drains audioQueue on a background thread, writing each non-empty buffer through saveAudioFrame.
 * Once capture has ended and the queue is empty, it closes the audio stream and queues the last
 * audio part file for later processing. hasVideo is true only while this loop runs.
 */
package com.zenvolio.app.video.hls;

import android.os.Process;

import com.zenvolio.app.util.LogHelper;

import java.io.File;

class AudioWriterThread extends Thread{

	final HLSRecorderActivity activity;

	AudioWriterThread(HLSRecorderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		//THREAD_PRIORITY_BACKGROUND 后台优先级，后台线程
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		activity.hasVideo = true;
		do {
			try {
				// take blocks, so a zero-length array (the one AudioCaptureThread offers when it
				// stops) wakes the loop without being written.
				byte[] data = activity.audioQueue.take();
				if(data.length != 0) {
					activity.saveAudioFrame(data);
				}else {
					LogHelper.log("HLSRecorderActivity", "mAudioDataQueue take() data.length == 0");
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				activity.writeError = true;
				LogHelper.log("HLSRecorderActivity", "mAudioDataQueue take() InterruptedException");
				break;
			}

			if(activity.stopping || activity.writeError) {
				break;
			}

			// Keeps draining while capture is still live or buffers remain. If stopping or
			// writeError was set, the loop left above, even with data still queued.
			if(activity.living || activity.audioQueue.size() != 0) {
				continue;
			}

			break;
		} while (true);

		activity.closeAudioStream();

		String path = activity.getAudioFilePath(activity.audioPartIndex);
		File file = new File(path);
		// An empty or missing final part is only logged and never offered to audioFilePathsQueue.
		if(file.exists()){
			if(file.length() > 0) {
				activity.audioFilePathsQueue.offer(path);
				LogHelper.log("HLSRecorderActivity", "mAudioFilePathsQueue offer last "+path);
			}else {
				LogHelper.log("HLSRecorderActivity", "last audio file length == 0 "+path);
			}
		}else {
			LogHelper.log("HLSRecorderActivity", "last audio file not exists "+path);
		}
		activity.hasVideo = false;
	}
}
