/*
 * Small option in the text-size dialog. It marks the small check through the activity, clears the
 * medium and large checks, sets the label to the small character and closes the dialog. It then
 * stores size 1 both in the activity and in the "textsize" preference.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

class TextSizeSmallListener implements View.OnClickListener {
    final SettingsActivity activity;
    final ImageView smallCheck;
    final ImageView mediumCheck;
    final ImageView largeCheck;
    final Dialog dialog;

    TextSizeSmallListener(SettingsActivity activity, ImageView smallCheck, ImageView mediumCheck, ImageView largeCheck, Dialog dialog) {
        this.activity = activity;
        this.smallCheck = smallCheck;
        this.mediumCheck = mediumCheck;
        this.largeCheck = largeCheck;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.markSelected(smallCheck);
        mediumCheck.setImageResource(R.drawable.multi_choice_n);
        largeCheck.setImageResource(R.drawable.multi_choice_n);
        activity.textSizeTv.setText("小");
        dialog.dismiss();
        // Sizes run 1 for small, 2 for medium and 3 for large. Writing the same value to the field
        // and the preference keeps them in agreement.
        activity.textSize = 1;
        PreferenceUtil.putInt("textsize", 1);
    }
}
