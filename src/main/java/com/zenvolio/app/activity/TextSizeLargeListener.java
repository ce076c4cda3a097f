/*
 * Large option in the text-size dialog. It clears the small and medium checks, marks the large one
 * through the activity, sets the label to the large character and closes the dialog. It then
 * stores size 3 both in the activity and in the "textsize" preference.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

class TextSizeLargeListener implements View.OnClickListener {
    final SettingsActivity activity;
    final ImageView smallCheck;
    final ImageView mediumCheck;
    final ImageView largeCheck;
    final Dialog dialog;

    TextSizeLargeListener(SettingsActivity activity, ImageView smallCheck, ImageView mediumCheck, ImageView largeCheck, Dialog dialog) {
        this.activity = activity;
        this.smallCheck = smallCheck;
        this.mediumCheck = mediumCheck;
        this.largeCheck = largeCheck;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        smallCheck.setImageResource(R.drawable.multi_choice_n);
        mediumCheck.setImageResource(R.drawable.multi_choice_n);
        activity.markSelected(largeCheck);
        activity.textSizeTv.setText("大");
        dialog.dismiss();
        // Sizes run 1 for small, 2 for medium and 3 for large. Writing the same value to the field
        // and the preference keeps them in agreement.
        activity.textSize = 3;
        PreferenceUtil.putInt("textsize", 3);
    }
}
