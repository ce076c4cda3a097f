/*
 * A click asks RoleCreator.ensureRole for a role in the item's interest and hands the result to
 * MateJoinResultCallback, together with the clicked view, which marks where the animation starts.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.MateInfo;
import com.zenvolio.app.util.RoleCreator;

class MateInfoJoinClickListener implements View.OnClickListener {
    final MateInfo mateInfo;
    final MateInfoAdapter adapter;

    MateInfoJoinClickListener(MateInfoAdapter adapter, MateInfo mateInfo) {
        this.adapter = adapter;
        this.mateInfo = mateInfo;
    }

    public void onClick(View v) {
        RoleCreator.ensureRole(adapter.activity, mateInfo.getIid(), new MateJoinResultCallback(this, v));
    }
}
