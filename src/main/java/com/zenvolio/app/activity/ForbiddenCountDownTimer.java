/*
 * Countdown for a personal mute in a club chat. Each tick writes the remaining time onto the voice
 * button. On finish it saves a single-mute record cleared for the same club and role, refreshes
 * the activity's mute state, and clears the activity's timer field.
 */
package com.zenvolio.app.activity;

import android.os.CountDownTimer;

import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.manager.ClubForbiddenDbManager;
import com.zenvolio.app.util.TimeFormat;

class ForbiddenCountDownTimer extends CountDownTimer {
    final ChatActivity activity;
    final ClubForbidden forbidden;

    ForbiddenCountDownTimer(ChatActivity chatActivity, long millisInFuture, long countDownInterval, ClubForbidden clubForbidden) {
        super(millisInFuture, countDownInterval);
        this.activity = chatActivity;
        this.forbidden = clubForbidden;
    }

    @Override
    public void onFinish() {
        // A new record holding only the club id, role id and a false single flag is saved with
        // mode 1, rather than editing the existing record.
        ClubForbidden forbiddenFinish = new ClubForbidden();
        forbiddenFinish.setClubId(this.forbidden.getClubId());
        forbiddenFinish.setMyRoleId(this.forbidden.getMyRoleId());
        forbiddenFinish.setIsSingleForbidden(false);
        ClubForbiddenDbManager.saveClubForbidden(forbiddenFinish, 1);
        // refresh is called with true here; the server-driven refresh in SilenceResponseListener
        // passes false.
        this.activity.refreshForbidden(true);
        this.activity.forbiddenTimer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.voiceButton.setText(TimeFormat.formatMuteRemaining(millisUntilFinished));
    }
}
