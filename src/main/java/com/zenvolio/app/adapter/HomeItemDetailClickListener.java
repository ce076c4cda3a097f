/*
 * Each click passes the row's HomeItemContent to HomeAdapter.openComments, with the adapter's
 * activity as the context.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.HomeItemContent;

class HomeItemDetailClickListener implements View.OnClickListener {
    final HomeItemContent content;
    final HomeAdapter adapter;

    HomeItemDetailClickListener(HomeAdapter adapter, HomeItemContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    public void onClick(View v) {
        this.adapter.openComments(this.content, this.adapter.activity);
    }
}
