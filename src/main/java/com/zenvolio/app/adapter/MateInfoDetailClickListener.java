/*
 * A click shares the mate item as a card through MateInfoAdapter.shareMateCard, using the
 * adapter's activity as the context that gets cast to BaseActivity.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.MateInfo;

class MateInfoDetailClickListener implements View.OnClickListener {
    final MateInfo mateInfo;
    final MateInfoAdapter adapter;

    MateInfoDetailClickListener(MateInfoAdapter adapter, MateInfo mateInfo) {
        this.adapter = adapter;
        this.mateInfo = mateInfo;
    }

    public void onClick(View v) {
        adapter.shareMateCard(mateInfo, adapter.activity);
    }
}
