/*
 * Delayed task for a failed theme download that resumes ThemeLoader.loadTheme at the given role
 * index and ties the returned request to the activity's lifetime.
 */
package com.zenvolio.app.theme;

class DownloadFailureRetry implements Runnable {
    final ThemeDownloadCallback download;
    final int attempt;
    DownloadFailureRetry(ThemeDownloadCallback download, int attempt) {
        this.download = download;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        download.activity.cancelTaskOnDestroy(ThemeLoader.loadTheme(download.handler, download.activity, download.roles, attempt));
    }
}
