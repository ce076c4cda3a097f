package com.zenvolio.app.app;

import android.content.Context;

import com.talvevik.android.env.SkinChecker;

/**
 * Skin checker that ignores the context and path and returns the fixed answer given at
 * construction, so every skin is judged valid or every skin invalid.
 */
final class SkinValidityChecker implements SkinChecker {

    final boolean valid;

    SkinValidityChecker(boolean valid) {
        this.valid = valid;
    }

    @Override
    public boolean isSkinValid(Context context, String skinPath) {
        return valid;
    }
}
