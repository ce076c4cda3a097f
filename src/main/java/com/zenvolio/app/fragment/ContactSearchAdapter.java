/*
 * Adapts the fragment's contact list to search-result rows with an avatar, nickname, optional
 * label and a multi-select check icon. The adapter keeps no data of its own: it reads the
 * fragment's contacts list and multi-select flag on every call, so the fragment must notify the
 * adapter after changing either one. Rows are recycled through a view holder stored in each row's
 * tag.
 */
package com.zenvolio.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class ContactSearchAdapter extends BaseAdapter {
    final ContactsListFragment fragment;
    private ContactsListFragment glideContext;

    public ContactSearchAdapter(ContactsListFragment fragment, ContactsListFragment glideContext) {
        this.fragment = fragment;
        this.glideContext = glideContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView do no null check and rely on the count
        // being 0 in that case.
        return this.fragment.contacts == null?0:this.fragment.contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fragment.contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Contact contact = this.fragment.contacts.get(position);
        ContactViewHolder holder;
        // A new row is inflated without a parent and its child views are cached in a holder. A
        // recycled row reuses the holder from its tag, so every view below must be set again for
        // each position.
        if(convertView == null) {
            holder = new ContactViewHolder();
            convertView = this.fragment.inflater.inflate(R.layout.layout_search_contact, (ViewGroup)null);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView)convertView.findViewById(R.id.tvName);
            holder.checkView = (ImageView)convertView.findViewById(R.id.ivCheck);
            holder.labelView = (TextView)convertView.findViewById(R.id.tv_user_label);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder)convertView.getTag();
        }

        // The image URL is sized to the normal avatar dimension for both width and height, shows a
        // placeholder while loading and gets the avatar transform; loading is tied to the second
        // fragment reference.
        Glide.with(this.glideContext).load(CommonUtils.transformImageUrl(contact.getImgPath(), this.fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), this.fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.default_avatar144).bitmapTransform(new Transformation[]{new AvatarTransformation(this.fragment.getActivity())}).into(holder.avatarView);
        holder.nameView.setText(contact.getNickename());
        // An empty label hides the view, so it takes no space.
        if(TextUtils.isEmpty(contact.getLabel())) {
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(contact.getLabel());
        }

        // Tags the check view with the contact's id as a Long, so code that holds only the view
        // can tell which contact it belongs to.
        holder.checkView.setTag(Long.valueOf(contact.getId()));
        if(this.fragment.multiSelectMode) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        // Values other than 0, 1 or 2 leave the image and enabled state from whatever row this
        // view showed before.
        switch(contact.getIsChecked()) {
            case 0:
                holder.checkView.setImageResource(R.drawable.multi_choice_unclick);
                // Only state 0 disables the check view; states 1 and 2 enable it again, so a
                // recycled row does not stay disabled.
                holder.checkView.setEnabled(false);
                break;
            case 1:
                holder.checkView.setImageResource(R.drawable.multi_choice_click);
                holder.checkView.setEnabled(true);
                break;
            case 2:
                holder.checkView.setImageResource(R.drawable.multi_choice_n);
                holder.checkView.setEnabled(true);
        }

        return convertView;
    }
}
