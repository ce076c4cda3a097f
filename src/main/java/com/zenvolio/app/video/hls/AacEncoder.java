package com.zenvolio.app.video.hls;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.ffmpeg.FFmpegExecutor;
import com.zenvolio.ffmpeg.exception.FFmpegException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encodes the recorder's microphone PCM (44.1 kHz, mono, 16 bit) to AAC-LC with the app's ffmpeg
 * binary (the same codec library the recorders encode their video with), run as one streaming
 * process: the PCM goes to its standard input, and each encoded frame that comes out, with its ADTS
 * header, goes to the listener, so the frames can be written one after the other into an .aac file.
 * The process starts with the first buffer, once the binary is loaded; stop() lets it finish the
 * sound it was given and hands on the last frames before it returns.
 */
public class AacEncoder {
    private static final String TAG = "AacEncoder";
    private static final String COMMAND = "-nostdin -loglevel quiet -f s16le -ar 44100 -ac 1 -i pipe:0"
            + " -c:a aac -profile:a aac_low -b:a 64k -f adts pipe:1";
    private static final int ADTS_HEADER = 7;

    private volatile DataCallback listener;
    private Process process;
    private OutputStream pcmOut;
    private Thread reader;
    private boolean stopped;

    /**
     * @param bufferSize the size of the PCM buffers that encode() will be given
     */
    public AacEncoder(int bufferSize) {
    }

    public void setListener(DataCallback listener) {
        this.listener = listener;
    }

    /**
     * Feeds one buffer of PCM; its frames reach the listener as the encoder makes them.
     */
    public synchronized void encode(byte[] pcm) {
        if (stopped) {
            return;
        }
        if (process == null && !startProcess()) {
            return;
        }
        try {
            pcmOut.write(pcm);
        } catch (IOException e) {
            LogHelper.log(TAG, "aac encoder write failed " + e);
        }
    }

    private boolean startProcess() {
        try {
            process = FFmpegExecutor.getInstance(null).start(COMMAND);
        } catch (FFmpegException e) {
            LogHelper.log(TAG, "aac encoder not available " + e);
            return false;
        }
        pcmOut = process.getOutputStream();
        final InputStream aac = process.getInputStream();
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                readFrames(aac);
            }
        }, "AacEncoderOutput");
        reader.start();
        return true;
    }

    /**
     * Splits the ADTS stream into frames: the 13-bit frame length (header included) sits in bytes
     * 3 to 5 of each header.
     */
    private void readFrames(InputStream in) {
        byte[] header = new byte[ADTS_HEADER];
        try {
            while (readFully(in, header, 0, ADTS_HEADER)) {
                int length = ((header[3] & 0x03) << 11) | ((header[4] & 0xff) << 3) | ((header[5] & 0xe0) >> 5);
                if ((header[0] & 0xff) != 0xff || (header[1] & 0xf0) != 0xf0 || length < ADTS_HEADER) {
                    LogHelper.log(TAG, "aac encoder gave no ADTS frame");
                    return;
                }
                byte[] frame = new byte[length];
                System.arraycopy(header, 0, frame, 0, ADTS_HEADER);
                if (!readFully(in, frame, ADTS_HEADER, length - ADTS_HEADER)) {
                    return;
                }
                DataCallback l = listener;
                if (l != null) {
                    l.onData(frame, this);
                }
            }
        } catch (IOException e) {
            LogHelper.log(TAG, "aac encoder read failed " + e);
        }
    }

    private static boolean readFully(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        while (length > 0) {
            int n = in.read(buffer, offset, length);
            if (n < 0) {
                return false;
            }
            offset += n;
            length -= n;
        }
        return true;
    }

    /**
     * Ends the input; the frames of the sound given so far reach the listener before this returns.
     */
    public synchronized void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (process == null) {
            return;
        }
        try {
            pcmOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            reader.join(10000);
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void release() {
        stopped = true;
        if (process != null) {
            process.destroy();
            process = null;
        }
    }
}
