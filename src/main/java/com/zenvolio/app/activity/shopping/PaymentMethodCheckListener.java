/*
 * Reacts to a payment option's check change on ConfirmOrderActivity. Checking enables okButton,
 * makes weixinBox unclickable and unchecks alipayBox. Unchecking makes weixinBox clickable again.
 */
package com.zenvolio.app.activity.shopping;

import android.widget.CompoundButton;

class PaymentMethodCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    PaymentMethodCheckListener(ConfirmOrderActivity confirmOrderActivity) {
        super();
        activity = confirmOrderActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            // okButton is only enabled here, never disabled on uncheck.
            activity.okButton.setEnabled(true);
            activity.weixinBox.setClickable(false);
            activity.alipayBox.setChecked(false);
            return;
        } else {
            activity.weixinBox.setClickable(true);
            return;
        }
    }
}
