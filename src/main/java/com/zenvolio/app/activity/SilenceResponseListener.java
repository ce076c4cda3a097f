/*
 * Turns the server's mute list for a club into local ClubForbidden records for the given role.
 * Records saved with mode 1 carry the single-mute state; those saved with mode 2 carry the
 * club-wide mute flag. When the reply is successful, both are written before the activity
 * refreshes its mute display.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.SilenceMember;
import com.garvarel.api.response.SilenceGetResponse;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.manager.ClubForbiddenDbManager;
import com.zenvolio.app.network.restful.MyResponseListener;

class SilenceResponseListener extends MyResponseListener<SilenceGetResponse> {
    final ChatActivity activity;
    final long roleId;

    SilenceResponseListener(ChatActivity chatActivity, Context context, long roleId) {
        super(context);
        this.activity = chatActivity;
        this.roleId = roleId;
    }

    public void handleSilenceResponse(SilenceGetResponse silenceGetResponse) {
        // The base response handling runs first, whatever the success flag.
        super.onResponse(silenceGetResponse);
        if (silenceGetResponse.isSuccess()) {
            ClubForbidden forbidden;
            // Only lists of one or two entries are read; a null, empty or longer list falls
            // through to the reset branch that clears both mutes.
            if (silenceGetResponse.getList() != null && silenceGetResponse.getList().size() >= 1 && silenceGetResponse.getList().size() <= 2) {
                // An entry with rid 0 is treated as the club-wide mute; any other rid is read as a
                // mute on this role.
                SilenceMember everyoneSilence = silenceGetResponse.getList().get(0);
                SilenceMember singleSilence = null;
                if (silenceGetResponse.getList().size() == 2) {
                    singleSilence = silenceGetResponse.getList().get(1);
                }
                if (singleSilence == null) {
                    // Example: one entry with rid 0 and club role 3 saves mode 2 with all muted,
                    // and mode 1 with single mute off.
                    if (everyoneSilence.getRid().longValue() == 0) {
                        forbidden = new ClubForbidden();
                        forbidden.setClubId(this.activity.club.getId());
                        forbidden.setMyRoleId(this.roleId);
                        // Club roles 1 and 2 are never marked muted by the club-wide mute; every
                        // other role value is.
                        if (silenceGetResponse.getClubRole().intValue() == 1 || silenceGetResponse.getClubRole().intValue() == 2) {
                            forbidden.setIsAllForbidden(false);
                        } else {
                            forbidden.setIsAllForbidden(true);
                        }
                        ClubForbiddenDbManager.saveClubForbidden(forbidden, 2);
                        forbidden = new ClubForbidden();
                        forbidden.setIsSingleForbidden(false);
                        forbidden.setClubId(this.activity.club.getId());
                        forbidden.setMyRoleId(this.roleId);
                        ClubForbiddenDbManager.saveClubForbidden(forbidden, 1);
                    } else {
                        forbidden = new ClubForbidden();
                        forbidden.setIsSingleForbidden(true);
                        forbidden.setClubId(this.activity.club.getId());
                        forbidden.setMyRoleId(this.roleId);
                        // A lone non-zero entry becomes the personal mute with its open time and
                        // remaining time, and the club-wide flag is saved as off.
                        forbidden.setForbiddenStartTime(everyoneSilence.getOpenTime());
                        forbidden.setForbiddenPeriod(everyoneSilence.getRemainTime());
                        ClubForbiddenDbManager.saveClubForbidden(forbidden, 1);
                        forbidden = new ClubForbidden();
                        forbidden.setClubId(this.activity.club.getId());
                        forbidden.setMyRoleId(this.roleId);
                        forbidden.setIsAllForbidden(false);
                        ClubForbiddenDbManager.saveClubForbidden(forbidden, 2);
                    }
                } else {
                    // With two entries, the club-wide flag is always written using the role rule,
                    // and a personal mute is always recorded.
                    forbidden = new ClubForbidden();
                    forbidden.setClubId(this.activity.club.getId());
                    forbidden.setMyRoleId(this.roleId);
                    if (silenceGetResponse.getClubRole().intValue() == 1 || silenceGetResponse.getClubRole().intValue() == 2) {
                        forbidden.setIsAllForbidden(false);
                    } else {
                        forbidden.setIsAllForbidden(true);
                    }
                    ClubForbiddenDbManager.saveClubForbidden(forbidden, 2);
                    forbidden = new ClubForbidden();
                    forbidden.setIsSingleForbidden(true);
                    forbidden.setClubId(this.activity.club.getId());
                    forbidden.setMyRoleId(this.roleId);
                    // The timing comes from whichever entry is not the rid-0 one: [rid 0, rid 5]
                    // uses the second entry, while [rid 5, rid 0] uses the first.
                    if (everyoneSilence.getRid().longValue() == 0) {
                        forbidden.setForbiddenStartTime(singleSilence.getOpenTime());
                        forbidden.setForbiddenPeriod(singleSilence.getRemainTime());
                    } else {
                        forbidden.setForbiddenStartTime(everyoneSilence.getOpenTime());
                        forbidden.setForbiddenPeriod(everyoneSilence.getRemainTime());
                    }
                    ClubForbiddenDbManager.saveClubForbidden(forbidden, 1);
                }
            } else {
                // The same record, with both flags false, is saved under both modes.
                forbidden = new ClubForbidden();
                forbidden.setClubId(this.activity.club.getId());
                forbidden.setMyRoleId(this.roleId);
                forbidden.setIsSingleForbidden(false);
                forbidden.setIsAllForbidden(false);
                ClubForbiddenDbManager.saveClubForbidden(forbidden, 1);
                ClubForbiddenDbManager.saveClubForbidden(forbidden, 2);
            }
            // false here, unlike the true passed when the local countdown finishes.
            this.activity.refreshForbidden(false);
        }
    }

    @Override
    public void onResponse(SilenceGetResponse silenceGetResponse) {
        // onResponse only delegates, so all handling lives in handleSilenceResponse.
        handleSilenceResponse(silenceGetResponse);
    }
}
