/*
 * Toggles the progress bar's blink style and schedules the bar's refreshRunnable 300 ms later,
 * with all reads and writes of progressStyle done while holding the bar's monitor.
 */
package com.zenvolio.app.video;

class BlinkRunnable implements Runnable {
    final VideoRecordProgressBar bar;

    BlinkRunnable(VideoRecordProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        synchronized (bar) {
            bar.requestLayout();
            if (bar.progressStyle == BlinkColor.LIGHT) {
                bar.progressStyle = BlinkColor.DARK;
            }
            else {
                // Both IDLE and DARK become LIGHT.
                bar.progressStyle = BlinkColor.LIGHT;
            }
            bar.postDelayed(bar.refreshRunnable, 300);
        }
    }
}
