/*
 * Consumes a long press by returning true, after showing the fragment's action dialog for the path
 * given at construction.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

class ShareImageLongClickListener implements View.OnLongClickListener {

    final ImagePageFragment fragment;
    final String path;

    ShareImageLongClickListener(ImagePageFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.showActionDialog(path);
        return true;
    }
}
