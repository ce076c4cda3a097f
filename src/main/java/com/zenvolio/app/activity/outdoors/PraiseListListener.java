/*
 * Applies a loaded praise list to the detail activity. It stores the praising roles, draws their
 * avatars with a count argument of 5, selects the like icon when the user has already praised, and
 * sets the like count.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.garvarel.api.response.PraiseGetListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class PraiseListListener extends MyResponseListener {
    final OutdoorDetailActivity activity;

    PraiseListListener(OutdoorDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        onPraiseListLoaded((PraiseGetListResponse) response);
    }

    public void onPraiseListLoaded(PraiseGetListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.diggRoles = response.getPraiseInfos();
            activity.showDiggAvatars(activity.diggRoles, activity.diggListLayout, 5, activity.getResources().getDimensionPixelOffset(R.dimen.item_home_like_circle_width));
            // diggDisabled mirrors isPraise, with a null read through nullToFalse. The like image
            // is only ever selected here, never cleared.
            activity.diggDisabled = CommonUtils.nullToFalse(response.getIsPraise());
            if (activity.diggDisabled) {
                activity.likeImg.setSelected(true);
            }
            // likeCount comes from the server's num rather than the list size, so it can exceed
            // the number of avatars shown.
            activity.likeCount = CommonUtils.nullToDefault(response.getNum()).intValue();
            activity.setLikeNum(activity.likeCount);
        }
    }
}
