/*
 * Clickable span that opens WebActivity with its URL, drawn in a colour resource without
 * underline; the package constructor uses the blue link colour.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvolio.app.activity.WebActivity;
import com.zenvolio.app880.R;

class WebLinkSpan extends ClickableSpan implements View.OnClickListener {

    private String url;

    private Context context;

    private int colorRes;

    WebLinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
        this.colorRes = R.color.blue_link_color;
    }

    /**
     * This constructor is private, so only code inside this class can choose another colour.
     */
    private WebLinkSpan(Context context, String url,int colorRes) {
        this.context = context;
        this.url = url;
        this.colorRes = colorRes;
    }

    @Override
    public void onClick(View v) {
        // A long_click tag on the view cancels this one click and is cleared, so the following
        // click opens the page.
        if (v.getTag(R.id.long_click) != null) {
            v.setTag(R.id.long_click, null);
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        // NEW_TASK lets the start work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(context.getResources().getColor(colorRes));
        tp.setUnderlineText(false);
    }
}
