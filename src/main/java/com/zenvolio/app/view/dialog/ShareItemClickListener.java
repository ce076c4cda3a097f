/*
 * Maps a grid tap to an action: the position indexes the owner's itemIcons, and that drawable id
 * goes to onShareItemClick, so the grid order must match itemIcons.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final CardShareDialog owner;

    ShareItemClickListener(CardShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int resId = owner.itemIcons.get(position);
        owner.onShareItemClick(resId);
    }
}
