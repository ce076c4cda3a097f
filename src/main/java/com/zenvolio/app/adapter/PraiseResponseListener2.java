/*
 * Handles the praise response for one mate item. On success it marks the item praised, puts the
 * current role first among the likers, raises the count and rebinds the adapter so the row shows
 * the change.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.PraiseResponse;
import com.garvarel.api.domain.MateInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;

class PraiseResponseListener2 extends MyResponseListener {
    final MateInfo mateInfo;
    final MateInfoAdapter adapter;

    PraiseResponseListener2(MateInfoAdapter adapter, Context context, MateInfo mateInfo) {
        super(context);
        this.adapter = adapter;
        this.mateInfo = mateInfo;
    }

    @Override
    public void onResponse(Object object) {
        // The response object is cast to PraiseResponse before anything else.
        onPraiseSuccess((PraiseResponse) object);
    }

    public void onPraiseSuccess(PraiseResponse praise) {
        // The superclass handler runs first for every response; the item changes only on success.
        super.onResponse(praise);
        if (praise.isSuccess()) {
            mateInfo.setIsPraise(true);
            UserRole role = AppApplication.getCurrentUserRole(adapter.fragment.activity.getBindIid());
            // A null likers list is created so that the new role can be prepended.
            if (mateInfo.getPraises() == null) {
                mateInfo.setPraises(new ArrayList<>());
            }
            // Index 0 puts the current user as the first avatar; a praiseNum of 3 becomes 4, which
            // the row then displays.
            mateInfo.getPraises().add(0, role);
            mateInfo.setPraiseNum(mateInfo.getPraiseNum()+1);
            adapter.notifyDataSetChanged();
            CommonUtils.showToast(adapter.activity, "点赞成功");
        }

    }
}
