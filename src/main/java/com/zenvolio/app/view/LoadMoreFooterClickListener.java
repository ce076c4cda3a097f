/*
 * Click listener set on the LoadMoreFooter view; its onClick does nothing with the tap.
 */
package com.zenvolio.app.view;

import android.view.View;

class LoadMoreFooterClickListener implements View.OnClickListener {
    final LoadMoreFooter footer;

    LoadMoreFooterClickListener(LoadMoreFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
    }
}
