/*
 * Opens the common-likers screen for one business id when a view is clicked, unless AppStateUtil
 * reports actions blocked for the adapter's activity.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.CommonLikerActivity;
import com.zenvolio.app.util.AppStateUtil;

class CommonLikersClickListener implements View.OnClickListener {

    /**
     * Passed unchanged to CommonLikerActivity.newIntent on each click.
     */
    String bizId;
    final HomeAdapter adapter;

    public CommonLikersClickListener(HomeAdapter adapter, String bizId) {
        this.adapter = adapter;
        this.bizId = bizId;
    }

    @Override
    public void onClick(View v) {
        if (!AppStateUtil.isActionBlocked(adapter.activity)) {
            Intent intent = CommonLikerActivity.newIntent(adapter.activity, bizId);
            adapter.activity.startActivity(intent);
        }
    }
}
