/*
 * Edits one piece of text for a calling activity and returns it as a result. start packs the
 * title, line limits, length limit, hint and initial text into the intent, and onCreate applies
 * them to the EditText. The right navigation button is enabled only while the text is non-empty,
 * and it returns the text under the text key with RESULT_OK. Callers read that value back with
 * getTextExtra.
 */
package com.zenvolio.app.activity.outdoors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app880.R;

public class WriteNoteWordsActivity extends NavigationBarActivity {

	private EditText editText;

	/**
	 * Holds the initial text from the intent; the finish handler reads the EditText, not this
	 * field.
	 */
	String text;

	public static String getTextExtra(Intent data) {
		return data.getStringExtra("text");
	}

	public static void start(Activity activity, int requestCode, String etTitle,
			int maxLines, int minLines, int maxLength, String hint, String text) {
		Intent intent = new Intent(activity, WriteNoteWordsActivity.class);
		intent.putExtra("extra_title", etTitle);
		intent.putExtra("maxLines", maxLines);
		intent.putExtra("minLines", minLines);
		intent.putExtra("maxLength", maxLength);
		intent.putExtra("hint", hint);
		intent.putExtra("text", text);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_note_words);
		setNavigationRightText("完成");
		// The done button starts disabled, and the text watcher enables it once the field holds
		// text.
		setNavigationRightEnable(false);

		String etTitle = getIntent().getStringExtra("extra_title");
		if (TextUtils.isEmpty(etTitle)) {
			setNavigationTitle("编辑文字");
		} else {
			setNavigationTitle(etTitle);
		}

		// A missing extra reads as 0, and 0 applies no limit for maxLines, minLines or maxLength.
		int maxLines = getIntent().getIntExtra("maxLines", 0);
		int minLines = getIntent().getIntExtra("minLines", 0);
		int maxLength = getIntent().getIntExtra("maxLength", 0);
		String hint = getIntent().getStringExtra("hint");
		text = getIntent().getStringExtra("text");
		editText = (EditText) findViewById(R.id.editText);
		// maxLines 1 makes the field single-line. Any other non-negative value pads the scroll
		// view, and only a value above 1 also caps the lines. A negative value skips this block.
		if (maxLines >= 0) {
			if (maxLines == 1) {
				editText.setSingleLine();
			} else {
				int padding = (int) getResources().getDimension(
						R.dimen.margin_vertical);
				findViewById(R.id.scrollView).setPadding(0, padding, 0, padding);
				if (maxLines != 0) {
					editText.setMaxLines(maxLines);
				}
			}
		}

		if (minLines > 0) {
			editText.setMinLines(minLines);
		}

		if (maxLength > 0) {
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					maxLength) });
		}

		if (!TextUtils.isEmpty(hint)) {
			editText.setHint(hint);
		}
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (TextUtils.isEmpty(s)) {
					setNavigationRightEnable(false);
				} else {
					setNavigationRightEnable(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// With initial text, the keyboard opens at start without resizing the layout and the
		// cursor is placed at the end. setText also fires the watcher, which enables the done
		// button.
		if (!TextUtils.isEmpty(text)) {
			getWindow().setSoftInputMode(
					LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			editText.setText(text);
			editText.setSelection(text.length());
		}
	}

	@Override
	public void onNavigationRightClick() {
		// Returns the current contents of the field, including any edits, not the initial text.
		String text = editText.getText().toString();
		Intent data = new Intent();
		data.putExtra("text", text);
		setResult(RESULT_OK, data);
		finish();
	}
}
