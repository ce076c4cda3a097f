/*
 * When its checkbox is checked, it enables the confirm button, makes alipayBox unclickable and
 * unchecks weixinBox. When unchecked, it only makes alipayBox clickable again and leaves the
 * button enabled.
 */
package com.zenvolio.app.activity.shopping;

import android.widget.CompoundButton;

class ConfirmOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderCheckListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.okButton.setEnabled(true);
            activity.alipayBox.setClickable(false);
            activity.weixinBox.setChecked(false);
        } else {
            activity.alipayBox.setClickable(true);
        }
    }
}
