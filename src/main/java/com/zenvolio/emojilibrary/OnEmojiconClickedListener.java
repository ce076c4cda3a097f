package com.zenvolio.emojilibrary;

import com.zenvolio.emojilibrary.emoji.Emojicon;

/**
 * Implemented by the activity or parent fragment of an EmojiconsFragment to get the emoji picked.
 */
public interface OnEmojiconClickedListener {
    void onEmojiconClicked(Emojicon emojicon);
}
