/*
 * Watches the comment box and enables the send button based on the text's length with spaces
 * removed.
 */
package com.zenvolio.app.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.CommonUtils;

class CommentLengthWatcher implements TextWatcher {
    final VideoCommentEditFragment fragment;

    CommentLengthWatcher(VideoCommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = fragment.commentEditText.getText().toString()
                .replace(" ", "");
        // At 240 or more non-space characters it only shows a limit toast and leaves the button as
        // it was, without trimming the text. Example: 239 characters enables send, and 240 shows
        // the toast.
        if (input.length() >= 240) {
            CommonUtils.showToast(fragment.getActivity(),
                    "最多可输入240个字");
        } else {
            if (input.length() > 0) {
                fragment.sendButton.setEnabled(true);
            } else {
                fragment.sendButton.setEnabled(false);
            }
        }
    }
}
