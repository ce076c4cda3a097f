/*
 * Response listener for the recommend request started from the goods-detail input dialog: it
 * always stops the dialog's progress, and on success it closes the dialog, records the share URL
 * and opens the card share dialog.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.RecommendResponse;
import com.zenvolio.app.view.dialog.CardShareDialog;

class RecommendListener extends MyResponseListener {

    final GoodDetailActivity activity;

    final String shareUrl;

    RecommendListener(GoodDetailActivity activity, Context context, String shareUrl) {
        super(context);
        this.activity = activity;
        this.shareUrl = shareUrl;
    }

    public void handleResponse(RecommendResponse response) {
        super.onResponse(response);
        activity.inputDialog.hideProgress();
        if (response.isSuccess()) {
            activity.inputDialog.dismiss();
            // Without a goods card from GoodCardHandler, a successful reply only closes the dialog
            // and neither records the URL nor opens the share dialog.
            if (activity.goodCard != null) {
                activity.setGoodsRecommend(shareUrl);
                CardShareDialog.getInstance().showDialog(activity, activity.goodCard);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((RecommendResponse) response);
    }
}
