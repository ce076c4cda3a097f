/*
 * Confirms a kick from a TextButtonsDialog: on tap it starts removing the given member through
 * CircleMembersActivity.kickMember and then closes the dialog.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.ClubMember;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class KickMemberClickListener implements View.OnClickListener {

    final CircleMembersActivity activity;
    final ClubMember member;
    final TextButtonsDialog dialog;

    KickMemberClickListener(CircleMembersActivity activity, ClubMember member, TextButtonsDialog dialog) {
        this.activity = activity;
        this.member = member;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CircleMembersActivity.kickMember(activity, member);
        dialog.dismiss();
    }

}
