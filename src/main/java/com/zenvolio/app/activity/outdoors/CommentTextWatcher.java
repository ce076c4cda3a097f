/*
 * Watches the comment input and turns the send button on or off from the text length, counted
 * without spaces. At 240 or more it shows a limit toast instead.
 */
package com.zenvolio.app.activity.outdoors;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.CommonUtils;

class CommentTextWatcher implements TextWatcher
{

	final OutDoorCommentActivity activity;
	CommentTextWatcher(OutDoorCommentActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) 
	{
		// Only ASCII spaces are removed before counting. For example, "a b" counts as 2 and "   "
		// counts as 0, which disables send.
		String tempString = activity.commentInput.getText().toString().replace(" ", "");
		// At 240 or more the toast is shown and the send button keeps whatever state it had
		// before. Lengths from 1 to 239 enable it, and 0 disables it.
		if (tempString.length() >= 240)
		{
			CommonUtils.showToast(activity.getApplicationContext(), "最多可输入240个字");
		}
		else
		{
			if (tempString.length()>0)
			{
				activity.sendButton.setEnabled(true);
			}
			else
			{
				activity.sendButton.setEnabled(false);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
	}

}
