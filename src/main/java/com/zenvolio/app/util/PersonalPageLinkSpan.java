/*
 * Clickable span that opens PersonalPageActivity for a stored role id, drawing the link text in
 * the blue link colour without an underline.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app880.R;

class PersonalPageLinkSpan extends ClickableSpan implements View.OnClickListener {

    private long roleId;
    private Context context;

    public PersonalPageLinkSpan(Context context , long roleId) {
        this.roleId = roleId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        // The role id travels as a long extra under the key extra_role_id.
        intent.putExtra("extra_role_id", roleId);
        // NEW_TASK lets the start work when the stored context is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(context.getResources().getColor(R.color.blue_link_color));
        tp.setUnderlineText(false);
    }
}
