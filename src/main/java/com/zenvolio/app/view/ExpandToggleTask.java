/*
 * Toggles a CollapsibleTextView between collapsed and expanded: state 2 collapses to MAX_LINES and
 * shows the expand label, and state 1 expands to unlimited lines and shows the collapse label.
 */
package com.zenvolio.app.view;

import android.view.View;

class ExpandToggleTask implements Runnable {

    final CollapsibleTextView textView;

    ExpandToggleTask(CollapsibleTextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        // 2 为展开状态，1 为收起状态
        if (textView.state == 2) {
            textView.contentTv.setMaxLines(CollapsibleTextView.MAX_LINES);
            textView.toggleTv.setVisibility(View.VISIBLE);
            textView.toggleTv.setText(textView.expandLabel);
            textView.state = 1;
        } else if (textView.state == 1) {
            textView.contentTv.setMaxLines(Integer.MAX_VALUE);
            textView.toggleTv.setVisibility(View.VISIBLE);
            textView.toggleTv.setText(textView.collapseLabel);
            textView.state = 2;
        }
    }
}
