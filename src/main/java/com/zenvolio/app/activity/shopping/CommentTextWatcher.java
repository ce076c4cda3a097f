package com.zenvolio.app.activity.shopping;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how many characters the goods comment holds out of the most it may hold, e.g. "12/500".
 */
class CommentTextWatcher implements TextWatcher {
    /**
     * The longest comment; the comment box stops taking input at this length.
     */
    static final int MAX_LENGTH = 500;

    final OrderCommentActivity activity;
    final TextView countView;

    CommentTextWatcher(OrderCommentActivity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        countView.setText(s.length() + "/" + MAX_LENGTH);
    }
}
