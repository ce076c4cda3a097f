/*
 * Builds a link card for the current page and shows the card share dialog. An empty title or image
 * falls back to a fixed default, and the description is the page URL. The click payload holds aid
 * 2 and the web view's current address, or the page URL when the web view reports none.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.jsbridge.ShareCardCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

class WebShareCardHandler implements ShareCardCallback {

    final WebActivity activity;

    WebShareCardHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareCard(String thumbUrl) {
        CommonCard card = new CommonCard();
        card.setCardType(0);
        card.setCardTitle(TextUtils.isEmpty(activity.pageTitle) ? "网页链接" : activity.pageTitle);
        card.setCardImage(TextUtils.isEmpty(thumbUrl) ? "http://static.example/default/lianjie.png" : thumbUrl);
        card.setCardDescr(activity.pageUrl);
        JSONObject card_click = new JSONObject();
        String url = activity.webView.getUrl();
        // The web view's own address is used first, since it follows navigation inside the page.
        if (TextUtils.isEmpty(url)) {
            url = activity.pageUrl;
        }
        try {
            card_click.put("aid", 2);
            card_click.put("p", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        card.setCardClick(card_click.toString());
        CardShareDialog.getInstance().showDialog(activity, card);
    }
}
