/*
 * Click listener that CommissionBillAdapter attaches to status-3 rows; it keeps a reference to
 * that adapter.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

class UnbindClickListener implements View.OnClickListener {
    final CommissionBillAdapter adapter;

    UnbindClickListener(CommissionBillAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
