/*
 * Click handler for the copy entry of a list dialog: it copies the code currently shown in
 * codeText to the clipboard, passing the has_copy string along to CommonUtils, then closes the
 * dialog.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

class InvitationCopyClickListener implements View.OnClickListener{

    BusinessInvitationFriendActivity activity;

    ListDialogBuilder dialog;

    public InvitationCopyClickListener(BusinessInvitationFriendActivity activity, ListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.copyToClipboard(activity.codeText.getText().toString(), AppApplication
                .getAppContext().getString(R.string.has_copy));
        dialog.dismiss();
    }
}
