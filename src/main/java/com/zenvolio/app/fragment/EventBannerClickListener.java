/*
 * Click listener given to the event list's banner header; it keeps a reference to the fragment.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class EventBannerClickListener implements View.OnClickListener {
    final EventFragment fragment;

    EventBannerClickListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
