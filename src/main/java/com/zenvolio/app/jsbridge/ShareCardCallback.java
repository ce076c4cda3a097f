package com.zenvolio.app.jsbridge;

/**
 * Receives the thumbnail (the page's first image url, or an empty string) for the share card of
 * the current page.
 */
public interface ShareCardCallback {
    void onShareCard(String thumbUrl);
}
