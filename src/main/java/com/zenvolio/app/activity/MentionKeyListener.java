/*
 * Dialog key listener that consumes the back key, so back presses cannot dismiss the dialog; every
 * other key passes through.
 */
package com.zenvolio.app.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MentionKeyListener implements android.content.DialogInterface.OnKeyListener {
    final MentionActivity activity;

    MentionKeyListener(MentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
