/*
 * Reads raw audio from the activity's audioRecord and hands each filled buffer to its audioCapture
 * encoder until recording is cleared, parking on the shared lock and condition while paused. On
 * exit it stops the encoder, clears living and then releases the encoder and the audio streams.
 * audioRecord must be set before start, since run calls startRecording on it with no null check.
 */
package com.zenvolio.app.video.hls;

import android.os.Process;

import java.io.IOException;

class AudioCaptureThread extends Thread{
	
	final HLSRecorderActivity activity;
	
	AudioCaptureThread(HLSRecorderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		byte[] bytes = new byte[activity.audioBufferSize];
		activity.audioRecord.startRecording();
		while (activity.recording) {
			// This inner loop never checks recording: it exits only when read returns zero or a
			// negative error code, or when audioRecord becomes null.
			while(activity.audioRecord!=null){
				int read = activity.audioRecord.read(bytes,0,bytes.length);
				if(read > 0){
					if(activity.audioCapture!=null){
						activity.audioCapture.encode(bytes);
					}
				}else{
					break;
				}
			}
			if(activity.paused){
				activity.lock.lock();
				try {
					// Another thread has to signal condition to resume. await takes the lock back
					// even when it is interrupted, so the unlock below stays balanced.
					activity.condition.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				activity.lock.unlock();
			}
		}
		if(activity.audioCapture!=null){
			activity.audioCapture.stop();
		}
		activity.living = false;
		// empty bytes indicates the stop of the recording
		activity.audioQueue.offer(new byte[0]);

		// release resources
		if (activity.audioCapture != null) {
			activity.audioCapture.release();
			activity.audioCapture = null;
		}

		// The buffered wrapper is flushed and closed before audioStream, so buffered bytes reach
		// the underlying stream first.
		if(activity.audioBufferedStream!=null){
			try {
				activity.audioBufferedStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					activity.audioBufferedStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(activity.audioStream!=null){
			try {
				activity.audioStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
