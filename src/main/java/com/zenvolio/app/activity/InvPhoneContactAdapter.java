/*
 * Adapter for the phone contact list while a search filter is active: it renders each entry of the
 * activity's filteredContacts with its name, its number and a check mark showing whether it is
 * selected. The section title view is always hidden, because filtered results are shown as one
 * flat list rather than grouped by letter.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class InvPhoneContactAdapter extends BaseAdapter {

    final InvPhoneContactActivity activity;

    InvPhoneContactAdapter(InvPhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.filteredContacts.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneContactViewHolder holder;
        PhoneContactItem item = activity.filteredContacts.get(position);
        if (convertView == null) {
            holder = new PhoneContactViewHolder();
            // Views are inflated only for new rows; recycled rows reuse the holder stored in their
            // tag.
            convertView = activity.mLayoutInflater.inflate(R.layout.item_contact_phone, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.contact_name_tv);
            holder.phoneView = (TextView) convertView.findViewById(R.id.contact_phone_num_tv);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            holder.chooseView = (ImageView) convertView.findViewById(R.id.choose_iv);
            convertView.setTag(holder);
        } else {
            holder = (PhoneContactViewHolder) convertView.getTag();
        }
        holder.titleView.setVisibility(View.GONE);
        holder.nameView.setText(item.name);
        holder.phoneView.setText(item.phoneNum);
        // The phone number is stored as the choose icon's tag, replacing any number left over from
        // the row's previous use.
        holder.chooseView.setTag(item.phoneNum);
        // Both branches set an image, so a recycled row never keeps the previous contact's check
        // state.
        if (item.selected) {
            holder.chooseView.setImageResource(R.drawable.multi_choice_click);
        } else {
            holder.chooseView.setImageResource(R.drawable.multi_choice_n);
        }
        return convertView;
    }
}
