/*
 * Delayed runnable posted by ImageDownloadCallback after a successful download that calls
 * updateOriginalButton(false) on the pager activity.
 */
package com.zenvolio.app.view.imagepicker;

class HideProgressTask implements Runnable {

    final ImageDownloadCallback downloadCallback;

    HideProgressTask(ImageDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        // The delay means the fragment may have lost its activity, or the activity may be
        // finishing; both cases skip the call, and the cast assumes an ImagePagerActivity host.
        if (downloadCallback.fragment.getActivity() != null
                && !downloadCallback.fragment.getActivity().isFinishing()) {
            ((ImagePagerActivity) downloadCallback.fragment.getActivity()).updateOriginalButton(false);
        }
    }
}
