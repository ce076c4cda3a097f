/*
 * Each click sends the row's HomeItemContent as a card through HomeAdapter.sendCard, with the
 * adapter's activity as the context.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.HomeItemContent;

class HomeItemShareClickListener implements View.OnClickListener {
    final HomeItemContent content;
    final HomeAdapter adapter;

    HomeItemShareClickListener(HomeAdapter adapter, HomeItemContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    public void onClick(View v) {
        this.adapter.sendCard(this.content, this.adapter.activity);
    }
}
