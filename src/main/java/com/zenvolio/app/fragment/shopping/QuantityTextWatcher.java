/*
 * Keeps the cart quantity input within range after each edit. Empty text or 0 becomes 1, and
 * larger values are clamped to maxCount or to 200, depending on which limit applies.
 */
package com.zenvolio.app.fragment.shopping;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenvolio.app.view.dialog.InputDialog;

class QuantityTextWatcher implements TextWatcher {

    final ShoppingCartFragment fragment;

    final InputDialog dialog;

    final int maxCount;

    QuantityTextWatcher(ShoppingCartFragment shoppingCartFragment, InputDialog inputDialog, int itemCount) {
        super();
        fragment = shoppingCartFragment;
        dialog = inputDialog;
        maxCount = itemCount;
    }

    /**
     * Writing text here fires afterTextChanged again. As long as maxCount is at least 1, the
     * corrected value matches no branch on that pass, so the cycle ends.
     */
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            dialog.getInput().setText("1");
            dialog.getInput().selectAll();
        } else {
            int quantity = Integer.valueOf(editable.toString()).intValue();
            if (quantity == 0) {
                dialog.getInput().setText("1");
                dialog.getInput().selectAll();
            } else if (quantity > maxCount && maxCount <= 200) {
                dialog.getInput().setText((new StringBuilder()).append(maxCount).toString());
                dialog.getInput().setSelection(dialog.getInput().length());
            } else if (quantity > 200) {
                dialog.getInput().setText("200");
                dialog.getInput().setSelection(dialog.getInput().length());
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
