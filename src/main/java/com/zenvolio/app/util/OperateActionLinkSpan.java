/*
 * Clickable span, drawn in the blue link colour without underline, that hands its OperateAction
 * and the owning activity to OperateActionHandler when tapped.
 */
package com.zenvolio.app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app880.R;

class OperateActionLinkSpan extends ClickableSpan implements View.OnClickListener {

    private OperateAction action;

    private BaseActivity activity;

    OperateActionLinkSpan(BaseActivity activity,OperateAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // If the view carries a long_click tag, the tag is cleared and this one click is ignored,
        // so the next click goes through.
        if (v.getTag(R.id.long_click) != null) {
            v.setTag(R.id.long_click, null);
            return;
        }
        OperateActionHandler.handleAction(activity, action);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(activity.getResources().getColor(R.color.blue_link_color));
        tp.setUnderlineText(false);
    }
}
