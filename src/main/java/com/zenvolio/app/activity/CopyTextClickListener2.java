/*
 * Copy item for a text view's option dialog: it dismisses the dialog, reads the text to copy from
 * the target view's tag, converts it with EmojiUtils.toCopyText and copies the result to the
 * clipboard.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

class CopyTextClickListener2 implements View.OnClickListener {

    final FeedDetailActivity activity;
    final ListDialogBuilder dialog;
    final View view;

    CopyTextClickListener2(FeedDetailActivity activity, ListDialogBuilder dialog, View view) {
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A missing tag, or one that is not a String, keeps this empty default, which is then
        // converted and copied.
        String targetText = "";
        if (view.getTag() != null) {
            if (view.getTag() instanceof String) {
                targetText = (String) view.getTag();
            }
        }
        CommonUtils.copyToClipboard(EmojiUtils.toCopyText(targetText), AppApplication.getContext().getString(R.string.has_copy));
    }
}
