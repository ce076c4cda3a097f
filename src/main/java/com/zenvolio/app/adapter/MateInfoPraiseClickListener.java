/*
 * A click requests a praise for the mate item through MateInfoAdapter.requestPraise, unless
 * AppStateUtil reports actions blocked for the adapter's activity.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.MateInfo;
import com.zenvolio.app.util.AppStateUtil;

class MateInfoPraiseClickListener implements View.OnClickListener {
    final MateInfo mateInfo;
    final MateInfoAdapter adapter;

    MateInfoPraiseClickListener(MateInfoAdapter adapter, MateInfo mateInfo) {
        this.adapter = adapter;
        this.mateInfo = mateInfo;
    }

    public void onClick(View v) {
        if (!AppStateUtil.isActionBlocked(adapter.activity)) {
            adapter.requestPraise(mateInfo);
        }
    }
}
