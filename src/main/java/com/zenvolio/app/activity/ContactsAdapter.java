/*
 * Adapts the activity's friendList into rows of the contact-add list, reading the list on each
 * call so changes show after a refresh. getView recycles rows through a ContactHolder kept in the
 * view tag, loads the avatar with Glide, and puts the action button into one of three states:
 * addable, already a friend, or awaiting verification.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.LocalUserContacts;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class ContactsAdapter extends BaseAdapter {
    final AddPhoneContactsActivity activity;

    ContactsAdapter(AddPhoneContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.friendList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever friendList is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactHolder holder;
        LocalUserContacts localUserContacts = activity.friendList.get(position);
        // New rows inflate the layout and look up their child views once; recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            holder = new ContactHolder();
            convertView = activity.mLayoutInflater.inflate(R.layout.item_contact_add, null);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.avatar_iv);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.nickname_tv);
            holder.subtitleView = (TextView) convertView
                    .findViewById(R.id.name_tv);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.add_contact_tv);
            convertView.setTag(holder);
        } else {
            holder = (ContactHolder) convertView.getTag();
        }

        // transformImageUrl gets avatar_size_normal as both width and height; the placeholder
        // shows until Glide loads the image and applies AvatarTransformation.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrl(localUserContacts.getHeadImg(), activity.getResources()
                        .getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources()
                        .getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_avatar144).transform(new AvatarTransformation(activity))
                .into(holder.avatarView);
        holder.nameView.setText(localUserContacts.getContactsName());

        // Reset the button to the enabled add state first, because a recycled row may still carry
        // the disabled look of another contact.
        holder.timeView.setTextColor(activity.getResources().getColor(R.color.blue));
        holder.timeView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
        holder.timeView.setText("添加");
        holder.timeView.setEnabled(true);
        if (localUserContacts.getIsFriend()) {
            holder.timeView.setTextColor(activity.getResources().getColor(
                    R.color.navigation_text_no_click));
            holder.timeView.setBackgroundColor(activity.getResources().getColor(
                    R.color.transparent));
            holder.timeView.setText("已添加");
            holder.timeView.setEnabled(false);
        }
        // Checked after isFriend, so a contact flagged both ways ends up with the
        // awaiting-verification label.
        if (localUserContacts.isWait) {
            holder.timeView.setTextColor(activity.getResources().getColor(
                    R.color.navigation_text_no_click));
            holder.timeView.setBackgroundColor(activity.getResources().getColor(
                    R.color.transparent));
            holder.timeView.setText("等待验证");
            holder.timeView.setEnabled(false);
        }
        // The contact's rid in the button tag lets a handler on the button tell which contact was
        // pressed.
        holder.timeView.setTag(localUserContacts.getRid());
        // The subtitle is the app name and a colon, with the nickname appended after it.
        holder.subtitleView.setText(activity.getString(R.string.app_name) + ":");
        holder.subtitleView.append(localUserContacts.getNickname());
        return convertView;
    }
}
