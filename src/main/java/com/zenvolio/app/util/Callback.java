/*
 * Listener for a task that reports progress as a percentage, then completion or an error.
 */
package com.zenvolio.app.util;

public interface Callback {

    void onComplete();

    void onProgress(int percentage);


    void onError();


}
