package com.zenvolio.app.barcode;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

import java.util.Iterator;
import java.util.List;

/**
 * Continues check-in with the first fetched role whose interest matches.
 */
class RoleCheckCallback implements RoleCallback {
    final BarcodeCapturePresenter presenter;
    final long interestId;
    final long checkInId;

    RoleCheckCallback(BarcodeCapturePresenter presenter, long interestId, long checkInId) {
        this.presenter = presenter;
        this.interestId = interestId;
        this.checkInId = checkInId;
    }

    @Override
    public void onResult(int status, List<UserRole> roles) {
        if (status == 0) {
            boolean roleFound = false;
            for (UserRole role : roles) {
                if (role.getInterestId() == interestId) {
                    roleFound = true;
                    FeedUpdateBroadcasts.sendJoinWorld();
                    // checkInWithRole shows its own progress dialog before the hide below runs, so
                    // the two calls overlap.
                    presenter.checkInWithRole(interestId, role.getId(), checkInId);
                    break;
                }
            }

            // No matching role hides progress without an error, leaving scanning paused.
            if (!roleFound) { // 由于该用户不属于社区
                presenter.view.hideProgress();
                return;
            }
        } else {
            presenter.view.showLoadError();
        }

        presenter.view.hideProgress();
    }
}
