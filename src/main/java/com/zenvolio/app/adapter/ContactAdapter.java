/*
 * Feeds a list view with phone contacts, one row per PhoneContactItem, and reuses row views
 * through a ContactViewHolder kept as each row's tag. Each row shows the contact's name and
 * number, a letter header where needed, and a check icon whose image follows the item's selected
 * flag. Toggling that flag and calling notifyDataSetChanged therefore redraws the choice.
 */
package com.zenvolio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.PhoneContactItem;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
	private ArrayList<PhoneContactItem> contacts = new ArrayList<PhoneContactItem>();
	private LayoutInflater inflater = null;
	
	public ContactAdapter(ArrayList<PhoneContactItem> contacts, Context context){
		// Keeps the caller's list itself, not a copy, so later changes to it appear after
		// notifyDataSetChanged. The empty list the field starts with is replaced here.
		this.contacts = contacts;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id does not follow its item when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhoneContactItem item = contacts.get(position);
		ContactViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new ContactViewHolder();
			convertView = inflater.inflate(R.layout.item_contact_phone, null);
			viewHolder.contactName = (TextView)convertView.findViewById(R.id.contact_name_tv);
			viewHolder.contactPhone = (TextView)convertView.findViewById(R.id.contact_phone_num_tv);
			viewHolder.titleText = (TextView)convertView.findViewById(R.id.title_tv);
			viewHolder.chooseIcon = (ImageView)convertView.findViewById(R.id.choose_iv);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ContactViewHolder) convertView.getTag();
		}
		viewHolder.titleText.setVisibility(View.GONE);
		// show the letter header only where the letter changes
		if (position == 0) {
			viewHolder.titleText.setVisibility(View.VISIBLE);
			viewHolder.titleText.setText(item.letter);
		} else {
			// Headers rely on contacts with the same letter sitting next to each other. For
			// letters A, A, B, rows 0 and 2 show A and B and row 1 shows no header.
			String previousLetter = contacts.get(position - 1).letter;
			if (item.letter.equals(previousLetter)) {
				viewHolder.titleText.setVisibility(View.GONE);
			} else if (!item.letter.equals(previousLetter)) {
				viewHolder.titleText.setVisibility(View.VISIBLE);
				viewHolder.titleText.setText(item.letter);
			}
		}
		viewHolder.contactName.setText(item.name);
		viewHolder.contactPhone.setText(item.phoneNum);
		viewHolder.chooseIcon.setTag(item.phoneNum);
		// Selection lives on the item rather than the view, so a recycled row always shows the
		// state of the contact it is bound to now.
		if(item.selected){
			viewHolder.chooseIcon.setImageResource(R.drawable.multi_choice_click);
		}else{
			viewHolder.chooseIcon.setImageResource(R.drawable.multi_choice_n);
		}
		return convertView;
	}

}
