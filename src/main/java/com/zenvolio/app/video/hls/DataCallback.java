/*
 * Receives each chunk of encoded audio along with the encoder that produced it.
 */
package com.zenvolio.app.video.hls;

public interface DataCallback {
    void onData(byte[] data, AacEncoder encoder);
}
