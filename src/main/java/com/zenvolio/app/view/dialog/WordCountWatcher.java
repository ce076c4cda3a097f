/*
 * Updates WriteRecommWordsDialog's 50-character counter and left button after every change to the
 * input. Empty text disables the button and shows 0/50. Otherwise the counter shows the remaining
 * characters, and the button is enabled only while that number is not negative.
 */
package com.zenvolio.app.view.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenvolio.app880.R;

class WordCountWatcher implements TextWatcher {
	final WriteRecommWordsDialog dialog;

	WordCountWatcher(WriteRecommWordsDialog writeRecommWordsDialog) {
		this.dialog = writeRecommWordsDialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s.toString())) {
			dialog.leftButton.setEnabled(false);
			dialog.countView.setText("0/50");
			dialog.countView.setTextColor(dialog.activity.getResources().getColor(R.color.new_guidance));
		} else {
			// Example: 53 characters give -3/50 in red with the button disabled; exactly 50 give
			// 0/50 with the button enabled.
			int word = 50 - dialog.inputView.getText().length();
			dialog.countView.setText(word + "/50");
			if (word >= 0) {//可输入状态
				dialog.leftButton.setEnabled(true);
				dialog.countView.setTextColor(dialog.activity.getResources().getColor(R.color.new_guidance));
			} else {//输入超出字数
				dialog.leftButton.setEnabled(false);
				dialog.countView.setTextColor(dialog.activity.getResources().getColor(R.color.red));
			}
		}
	}
}
