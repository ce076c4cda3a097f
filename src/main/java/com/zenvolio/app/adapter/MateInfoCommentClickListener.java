/*
 * Opens OutDoorCommentActivity for one mate item, unless AppStateUtil reports actions blocked for
 * the adapter's activity. The intent carries the title, the id as a string and load_type 2.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.MateInfo;
import com.zenvolio.app.activity.outdoors.OutDoorCommentActivity;
import com.zenvolio.app.util.AppStateUtil;

class MateInfoCommentClickListener implements View.OnClickListener {
    final MateInfo mateInfo;
    final MateInfoAdapter adapter;

    MateInfoCommentClickListener(MateInfoAdapter adapter, MateInfo mateInfo) {
        this.adapter = adapter;
        this.mateInfo = mateInfo;
    }

    public void onClick(View v) {
        if (!AppStateUtil.isActionBlocked(adapter.activity)) {
            Intent intent = new Intent(adapter.activity, OutDoorCommentActivity.class);
            intent.putExtra("extra_title", mateInfo.getTitle());
            // The id is sent as text, so 42 becomes "42".
            intent.putExtra("id", String.valueOf(mateInfo.getId()));
            intent.putExtra("load_type", 2);
            adapter.activity.startActivity(intent);
        }
    }
}
