/*
 * Delayed task for a role that has no Android style. It resumes the theme chain for the same
 * activity, handler and roles. Its request is registered for cancellation when the activity is
 * destroyed.
 */
package com.zenvolio.app.theme;

import android.os.Handler;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.BaseActivity;

import java.util.List;

final class ThemeRetryRunnable implements Runnable {
    final BaseActivity activity;
    final Handler handler;
    final List<UserRole> roles;
    final int index;

    ThemeRetryRunnable(BaseActivity activity, Handler handler, List<UserRole> roles, int index) {
        this.activity = activity;
        this.handler = handler;
        this.roles = roles;
        this.index = index;
    }
    @Override
    public void run() {
        // The chain resumes at index + 1, so the role without a style is skipped and not checked
        // again.
        activity.cancelTaskOnDestroy(ThemeLoader.loadTheme(handler, activity, roles, index + 1));
    }
}
