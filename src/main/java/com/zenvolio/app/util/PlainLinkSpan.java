/*
 * Span that only styles text as a link, in the blue link colour without underline; its click
 * handler is empty, so tapping it does nothing.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvolio.app880.R;

public class PlainLinkSpan extends ClickableSpan implements View.OnClickListener {

    private Context context;

    public PlainLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(context.getResources().getColor(R.color.blue_link_color));
        tp.setUnderlineText(false);
    }
}
