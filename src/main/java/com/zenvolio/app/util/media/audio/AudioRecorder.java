/*
 * Records microphone audio to a file as AMR narrowband through one MediaRecorder that is created
 * with the instance and released when recording stops or fails to start, so each instance records
 * once.
 */
package com.zenvolio.app.util.media.audio;

import android.media.MediaRecorder;

import com.zenvolio.app.util.CommonUtils;

import java.io.File;

public class AudioRecorder {

    private final MediaRecorder recorder = new MediaRecorder();
    private final String filePath;

    public AudioRecorder(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns whether the recorder runs; when prepare or start fails, it is released here.
     */
    public boolean startRecording() {
        if (!CommonUtils.isExternalStorageMounted()) {
            return false;
        }

        // Missing parent directories are created first; the method returns false if that fails.
        File parent = new File(filePath).getParentFile();
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                return false;
            }
        }

        try {
            // MediaRecorder needs this order: source, then output format, then encoder and its
            // settings, then output file, prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);//设置输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//设置音频的编码格式
            // 8000 Hz is the sampling rate AMR narrowband uses.
            recorder.setAudioSamplingRate(8000);//设置音频采样率
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            return false;
        }
    }

    public void stopRecording() {
        try {
            // stop throws when nothing valid was recorded; the release in finally runs either way.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            recorder.release();
        }
    }

    /**
     * getMaxAmplitude reports the peak since the previous call, so polling it gives the level over
     * each interval.
     */
    public double getAmplitude() {
        return recorder != null ? recorder.getMaxAmplitude() : 0;
    }

}
