package com.zenvolio.app.video.hls.upload;

import android.os.Binder;

/**
 * Binder of {@link UploadService}; bound screens reach the service through it.
 */
public class UploadBinder extends Binder {
    private final UploadService service;

    UploadBinder(UploadService service) {
        this.service = service;
    }

    public UploadService getService() {
        return service;
    }
}
