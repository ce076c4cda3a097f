package com.zenvolio.app.util;

import android.text.TextUtils;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateAction;

/**
 * Opens what a shared card points at: its cardClick holds an OperateAction as JSON, which
 * OperateActionHandler runs. A card without one, or with one that can't be read, opens nothing.
 */
public class CardRouter {

    private CardRouter() {
    }

    public static void route(BaseActivity activity, CommonCard card) {
        if (card == null || TextUtils.isEmpty(card.getCardClick())) {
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
