/*
 * Keeps an InputDialog's counter showing maxLength minus the current text length after every text
 * change, coloured orange when that is negative and light gray otherwise.
 */
package com.zenvolio.app.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app880.R;

class InputCountWatcher implements TextWatcher {
	final InputDialog dialog;

	InputCountWatcher(InputDialog inputDialog) {
		this.dialog = inputDialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Example: maxLength 10 with 12 characters gives -2, so orange.
		if (dialog.maxLength - dialog.inputView.getText().length() < 0) {
			dialog.countView.setTextColor(dialog.getContext().getResources().getColor(R.color.orange));
		}else {
			dialog.countView.setTextColor(dialog.getContext().getResources().getColor(R.color.gray_light));
		}
		dialog.countView.setText(String.valueOf(dialog.maxLength - dialog.inputView.getText().length()));
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
