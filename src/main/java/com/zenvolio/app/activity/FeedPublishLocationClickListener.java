/*
 * Dialog button that closes the dialog and submits a video feed. It uses the location data, flag
 * and text captured when the listener was built.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedPublishLocationClickListener implements View.OnClickListener {
    final Long key;
    final boolean flag;
    final float lat;
    final float lng;
    final String text;
    final TextButtonsDialog dialog;
    final FeedPublishActivity activity;

    FeedPublishLocationClickListener(FeedPublishActivity feedPublishActivity, TextButtonsDialog textButtonsDialog, Long belongId, boolean hasLocation, float latitude, float longitude, String text) {
        this.activity = feedPublishActivity;
        this.dialog = textButtonsDialog;
        this.key = belongId;
        this.flag = hasLocation;
        this.lat = latitude;
        this.lng = longitude;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // isBelongClub is read at click time, not captured with the other values. "android" is
        // passed as a literal first argument.
        this.activity.submitVideoFeed("android", this.key, this.flag, this.lat, this.lng, this.activity.isBelongClub, this.text);
    }
}
