package com.zenvolio.app.util;

import android.text.TextUtils;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateAction;

/**
 * Opens what a shared card points at: its cardClick holds an OperateAction as JSON, which
 * OperateActionHandler runs; a circle's card (type 31) holds the circle's "id", and opens the
 * circle's page. A card without one, or with one that can't be read, opens nothing.
 */
public class CardRouter {

    private CardRouter() {
    }

    public static void route(BaseActivity activity, CommonCard card) {
        if (card == null || TextUtils.isEmpty(card.getCardClick())) {
            return;
        }
        if (card.getCardType() == 31) {
            long cid;
            try {
                cid = new org.json.JSONObject(card.getCardClick()).optLong("id", -1);
            } catch (org.json.JSONException e) {
                LogHelper.log("CardRouter", "unreadable circle card " + card.getCardClick());
                return;
            }
            OperateAction open = new OperateAction();
            open.setAid(15);
            open.setP(String.valueOf(cid));
            OperateActionHandler.handleAction(activity, open);
            return;
        }
        OperateAction action;
        try {
            action = JsonUtils.GsonParser.fromJson(card.getCardClick(), OperateAction.class);
        } catch (RuntimeException e) {
            LogHelper.log("CardRouter", "unreadable card action " + card.getCardClick());
            return;
        }
        OperateActionHandler.handleAction(activity, action);
    }
}
