/*
 * Drains frameQueue on a background thread, writing each non-empty frame through saveVideoFrame
 * until recording ends and the queue is empty. It then closes the video stream, queues the final
 * part with its duration and frame counts, and starts the segment writer thread if none exists
 * yet.
 */
package com.zenvolio.app.video.hls;

import android.os.Process;

import com.zenvolio.app.util.LogHelper;

import java.io.File;

class VideoFrameWriterThread extends Thread{

	final HLSRecorderActivity activity;

	VideoFrameWriterThread(HLSRecorderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		//THREAD_PRIORITY_BACKGROUND 后台优先级，后台线程
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		activity.hasAudio = true;
		// Resets the part's frame count and sets the part start to the current timestamp, so the
		// last part's duration is measured from here.
		activity.frameCountInPart = 0;
		activity.lastSegmentTimestamp = activity.currentTimestamp;

		do {
			try {
				// take blocks, and a zero-length frame is only logged, so an empty entry can wake
				// the loop without being written.
				byte[] frame = activity.frameQueue.take();
				if(frame.length != 0) {
					activity.saveVideoFrame(frame);
				} else  {
					LogHelper.log("HLSRecorderActivity", "mFrameDataQueue take() data.length == 0");
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				activity.writeError = true;
				LogHelper.log("HLSRecorderActivity", "mFrameDataQueue take() InterruptedException");
				break;
			}

			if(activity.stopping || activity.writeError) {
				break;
			}
			if(activity.recording || activity.frameQueue.size() != 0) {
				continue;
			}

			break;
		} while (true);

		activity.closeVideoStream();

		//视频最后一部分
		int duration = activity.stopTimestamp - activity.lastSegmentTimestamp;
		LogHelper.log("HLSRecorderActivity", "last framePartDuration "+duration);

		String path = activity.getFrameFilePath(activity.videoPartIndex);
		File file = new File(path);
		if(file.exists()) {
			if (file.length() > 0) {
				// The part carries both its own frame count and the running frameCounter. An empty
				// or missing file is only logged and never queued.
				FramePart item = new FramePart(path, duration, activity.frameCountInPart, activity.frameCounter);
				activity.framePartsQueue.offer(item);
				LogHelper.log("HLSRecorderActivity", "mFramePartsQueue offer last " + path + " duration " + duration + " frame count " + activity.frameCountInPart);
			} else {
				LogHelper.log("HLSRecorderActivity", "last preview frame file length == 0 " + path);
			}
		} else {
			LogHelper.log("HLSRecorderActivity", "last preview frame file not exists "+path);
		}

		activity.hasAudio = false;

		//尚未启动时启动后续的文件处理线程
		if(activity.segmentWriter == null) {
			activity.segmentWriter = new FrameEncodeThread(activity);
			activity.segmentWriter.start();
		}
	}
}
