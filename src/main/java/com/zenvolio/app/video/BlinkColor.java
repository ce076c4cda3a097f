/*
 * Blink states for the progress bar; BlinkRunnable swaps LIGHT and DARK.
 */
package com.zenvolio.app.video;

enum BlinkColor {
    LIGHT, DARK, IDLE
}
