package com.zenvolio.app.activity.outdoors;

/**
 * The timer of the note editor's autosave: saves the draft if it changed and comes round again.
 */
class AutosaveRunnable implements Runnable {

    final WriteNoteInfoActivity activity;

    AutosaveRunnable(WriteNoteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.autosave();
        }
    }
}
