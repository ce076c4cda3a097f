/*
 * Returns the chosen conversation to the caller instead of sending anything. The result intent
 * carries a type code derived from the conversation's type, the conversation as JSON and the
 * original "obj" extra passed through unchanged, set with RESULT_OK before the activity finishes.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReturnConversationClickListener implements View.OnClickListener {
    final ChooseConversationActivity chooseActivity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    ReturnConversationClickListener(ChooseConversationActivity chooseActivity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.chooseActivity = chooseActivity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        String stringExtra = this.chooseActivity.sourceIntent.getStringExtra("obj");
        Intent intent = new Intent();
        // Type 1 maps to 3, types 2 and 3 map to 2, and any other type adds no "type" extra at
        // all.
        if (this.conversation.getType() == 1) {
            intent.putExtra("type", 3);
        } else if (this.conversation.getType() == 2 || this.conversation.getType() == 3) {
            intent.putExtra("type", 2);
        }

        intent.putExtra("MessageConversation", JsonUtils.toJson(this.conversation));
        // The "obj" value is copied from the launching intent without parsing.
        intent.putExtra("obj", stringExtra);
        this.chooseActivity.setResult(Activity.RESULT_OK, intent);
        this.chooseActivity.finish();
    }
}
