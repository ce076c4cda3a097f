/*
 * Long-press handler that opens the fragment's action dialog for its stored path and returns true
 * to consume the press.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

class SaveImageLongClickListener implements View.OnLongClickListener {

    final ImagePageFragment fragment;
    final String path;

    SaveImageLongClickListener(ImagePageFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.showActionDialog(path);
        return true;
    }
}
