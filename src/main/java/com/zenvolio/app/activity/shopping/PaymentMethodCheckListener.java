package com.zenvolio.app.activity.shopping;

import android.widget.CompoundButton;

class PaymentMethodCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    PaymentMethodCheckListener(ConfirmOrderActivity confirmorderactivity) {
        super();
        activity = confirmorderactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Checking this box enables the OK button, locks it against being clicked off again, and
        // unchecks the Alipay box, so exactly one method stays selected.
        if(flag) {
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
