/*
 * When the content is not yet praised, a click calls HomeAdapter.openDetail with the content and
 * its row position.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.HomeItemContent;

class HomeItemPraiseListener implements View.OnClickListener {
    final HomeItemContent content;
    final int position;
    final HomeAdapter adapter;

    HomeItemPraiseListener(HomeAdapter adapter, HomeItemContent content, int position) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    public void onClick(View v) {
        // Praised content ignores the click entirely.
        if (!this.content.isPraise()) {
            this.adapter.openDetail(this.content, this.position);
        }
    }
}
