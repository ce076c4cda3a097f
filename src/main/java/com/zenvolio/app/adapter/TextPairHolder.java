package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Chat row of a system line: its time, its text and the "new messages" divider.
 */
class TextPairHolder {
    public TextView sendTimeView;
    public TextView systemTextView;
    public View newMessageDivider;
}
