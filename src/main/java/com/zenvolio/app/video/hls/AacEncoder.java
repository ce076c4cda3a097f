package com.zenvolio.app.video.hls;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.zenvolio.app.util.LogHelper;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the recorder's microphone PCM (44.1 kHz, mono, 16 bit) to AAC-LC with the platform's
 * encoder and hands each encoded frame, with its ADTS header, to the listener, so the frames can
 * be written one after the other into an .aac file.
 */
public class AacEncoder {
    private static final String TAG = "AacEncoder";
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BIT_RATE = 64000;
    /** ADTS sampling frequency index of 44100 Hz */
    private static final int FREQ_INDEX = 4;
    private static final long TIMEOUT_US = 10000;

    private MediaCodec codec;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private DataCallback listener;
    private long samplesQueued;
    private boolean started;

    public AacEncoder(int bufferSize) {
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNELS);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            started = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            LogHelper.log(TAG, "aac encoder not available " + e);
            codec = null;
        }
    }

    public void setListener(DataCallback listener) {
        this.listener = listener;
    }

    /**
     * Feeds one buffer of PCM and passes on every frame the encoder has ready.
     */
    public synchronized void encode(byte[] pcm) {
        if (codec == null || !started) {
            return;
        }
        try {
            int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
            if (inIndex >= 0) {
                ByteBuffer in = codec.getInputBuffer(inIndex);
                in.clear();
                int length = Math.min(pcm.length, in.remaining());
                in.put(pcm, 0, length);
                long ptsUs = samplesQueued * 1000000L / SAMPLE_RATE;
                samplesQueued += length / 2;
                codec.queueInputBuffer(inIndex, 0, length, ptsUs, 0);
            }
            drain();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void drain() {
        int outIndex;
        while ((outIndex = codec.dequeueOutputBuffer(bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (outIndex < 0) {
                // format or buffer change: nothing to write
                continue;
            }
            ByteBuffer out = codec.getOutputBuffer(outIndex);
            boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
            if (!config && bufferInfo.size > 0 && out != null) {
                byte[] frame = new byte[bufferInfo.size + 7];
                addAdtsHeader(frame, frame.length);
                out.position(bufferInfo.offset);
                out.get(frame, 7, bufferInfo.size);
                DataCallback l = listener;
                if (l != null) {
                    l.onData(frame, this);
                }
            }
            codec.releaseOutputBuffer(outIndex, false);
        }
    }

    /**
     * Writes the 7-byte ADTS header (MPEG-4, AAC-LC, no CRC) for a frame of packetLength bytes in
     * all, header included.
     */
    static void addAdtsHeader(byte[] packet, int packetLength) {
        int profile = 2; // AAC LC
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        packet[2] = (byte) (((profile - 1) << 6) + (FREQ_INDEX << 2) + (CHANNELS >> 2));
        packet[3] = (byte) (((CHANNELS & 3) << 6) + (packetLength >> 11));
        packet[4] = (byte) ((packetLength & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLength & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    public synchronized void stop() {
        if (codec != null && started) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            started = false;
        }
    }

    public synchronized void release() {
        if (codec != null) {
            codec.release();
            codec = null;
        }
        started = false;
    }
}
