package com.zenvolio.emojilibrary;

import android.view.View;

/**
 * Implemented by the activity or parent fragment of an EmojiconsFragment to get the panel's
 * backspace key.
 */
public interface OnEmojiconBackspaceClickedListener {
    void onEmojiconBackspaceClicked(View view);
}
