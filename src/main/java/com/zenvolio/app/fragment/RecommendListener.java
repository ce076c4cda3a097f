/*
 * Handles the reply to a recommend request made for one keyword. Progress is hidden on every
 * reply. On success the card dialog closes and, if the fragment holds a card, the keyword is
 * recorded through putRecommendTag and the share dialog opens for that card.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.RecommendResponse;
import com.zenvolio.app.view.dialog.CardShareDialog;

class RecommendListener extends MyResponseListener {
    final GoodsSearchFragment fragment;
    final String keyword;

    RecommendListener(GoodsSearchFragment fragment,Context context,String keyword){
        super(context);
        this.fragment = fragment;
        this.keyword = keyword;
    }

    public void onRecommendResponse(RecommendResponse response) {
        super.onResponse(response);
        // Progress is hidden before the success check, so a failed reply also clears it.
        fragment.cardDialog.hideProgress();
        if (response.isSuccess()) {
            fragment.cardDialog.dismiss();
            if(fragment.card!=null){
                fragment.putRecommendTag(keyword);
                CardShareDialog.getInstance().showDialog(fragment.activity, fragment.card);
            }

        }
    }

    @Override
    public void onResponse(Object response) {
        onRecommendResponse((RecommendResponse)response);
    }
}
