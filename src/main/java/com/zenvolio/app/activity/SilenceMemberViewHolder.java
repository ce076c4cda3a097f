/*
 * Looks up, once per inflated row, the avatar, name, remaining-time text and unlock button of a
 * silenced-member row; the unlock button reuses the kick_tv view id.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class SilenceMemberViewHolder {
    ImageView avatar;
    TextView name;
    TextView time;
    TextView unlockButton;

    public SilenceMemberViewHolder(View rootView) {
        avatar = ((ImageView) rootView.findViewById(R.id.ivAvatar));
        name = ((TextView) rootView.findViewById(R.id.tvName));
        time = ((TextView) rootView.findViewById(R.id.time));
        unlockButton = ((TextView) rootView.findViewById(R.id.kick_tv));
    }
}
