/*
 * Opens the common-likers screen for a liker key when a view is clicked, unless AppStateUtil
 * reports actions blocked for the adapter's activity.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.CommonLikerActivity;
import com.zenvolio.app.util.AppStateUtil;

class CommonLikersKeyClickListener implements View.OnClickListener {

    /**
     * MateInfoAdapter.bindPraiseAvatars builds this as type plus "_" plus id, for example
     * "mate_42" for mate 42.
     */
    String likerKey;
    final MateInfoAdapter adapter;

    public CommonLikersKeyClickListener(MateInfoAdapter adapter, String likerKey) {
        this.adapter = adapter;
        this.likerKey = likerKey;
    }

    @Override
    public void onClick(View v) {
        if (!AppStateUtil.isActionBlocked(adapter.activity)) {
            Intent intent = CommonLikerActivity.newIntent(adapter.activity, likerKey);
            adapter.activity.startActivity(intent);
        }
    }
}
