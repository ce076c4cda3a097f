/*
 * Dialog entry that opens FeedPublishActivity with the stored path as a one-element paths array
 * and from set to from_image_pager. It then dismisses the dialog and hides the status and
 * navigation bars again.
 */
package com.zenvolio.app.view.imagepicker;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class PublishImageClickListener implements View.OnClickListener {

    final String path;
    final ImagePageFragment fragment;
    final ListDialogBuilder dialog;

    PublishImageClickListener(ImagePageFragment fragment, String path,
                             ListDialogBuilder dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String[] paths = new String[] { path };
        Intent intent = new Intent(fragment.getActivity(), FeedPublishActivity
                .class);
        intent.putExtra(
                "paths", paths);
        intent.putExtra(
                "from", "from_image_pager");


        // The activity is started through the fragment, and the dialog is dismissed after the
        // start call.
        fragment.startActivity(intent);
        dialog.dismiss();
        fragment.activity.hideStatusBarAndNavigationBar();
    }
}
