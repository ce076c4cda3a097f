/*
 * Bridge handler that stores the page's goods card on the activity and, when a card is built,
 * shows the share icon and preloads the card image into the input dialog.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app880.R;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

class GoodCardHandler implements JsBridgeHandler {

    final GoodDetailActivity activity;

    GoodCardHandler(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse callback) {
        // A failed build leaves goodCard null, and RecommendListener checks for that before it
        // shares.
        activity.goodCard = activity.buildCardFromJson(data);
        if (activity.goodCard != null) {
            activity.setNavigationRightIcon2(R.drawable.store_details_share_normal);
            activity.inputDialog.loadImage(activity.goodCard.getCardImage());
        }
    }
}
