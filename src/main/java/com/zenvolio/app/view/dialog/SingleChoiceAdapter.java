/*
 * List adapter for SingleChoiceDialog. It reads that dialog's items, inflater and selectedValue
 * directly and builds one row per item with its text and a checked or unchecked icon.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class SingleChoiceAdapter extends BaseAdapter {
	final SingleChoiceDialog dialog;

	SingleChoiceAdapter(SingleChoiceDialog singleChoiceDialog) {
		this.dialog = singleChoiceDialog;
	}

	@Override
	public int getCount() {
		return dialog.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the string; callers that need the text must read items.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = dialog.inflater.inflate(R.layout.item_roles_grade, null);
		TextView textView = (TextView) view.findViewById(R.id.tvGrade);
		ImageView gradeIcon = (ImageView) view.findViewById(R.id.ivGrade);
		textView.setText(dialog.items.get(position));
		// Matching uses string equality, so every entry equal to selectedValue shows as checked,
		// duplicates included.
		if (dialog.items.get(position).equals(dialog.selectedValue)){
			gradeIcon.setImageResource(R.drawable.multi_choice_click);
		}else {
			gradeIcon.setImageResource(R.drawable.multi_choice_n);
		}
		return view;
	}
}
