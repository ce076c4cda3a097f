/*
 * Finishes the seller share flow after the recommend words have been sent.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.RecommendResponse;
import com.zenvolio.app.view.dialog.CardShareDialog;

class RecommendListener2 extends MyResponseListener {
    /**
     * The words the user typed. On success they are written into the card's payload.
     */
    final String keyword;
    final HomeShopFragment fragment;

    RecommendListener2(HomeShopFragment fragment, Context context, String keyword) {
        super(context);
        this.fragment = fragment;
        this.keyword = keyword;
    }

    public void handleRecommendResponse(RecommendResponse response) {
        super.onResponse(response);
        // Progress is hidden on every reply. The dialog is dismissed and the card shared only on
        // success.
        fragment.shareInputDialog.hideProgress();
        if (response.isSuccess()) {
            fragment.shareInputDialog.dismiss();
            if (fragment.card != null) {
                // The recommendation is added before the share dialog opens, so the shared card
                // carries the words.
                fragment.appendGoodsRecommend(keyword);
                CardShareDialog.getInstance().showDialog(fragment.activity, fragment.card);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRecommendResponse((RecommendResponse) response);
    }
}
