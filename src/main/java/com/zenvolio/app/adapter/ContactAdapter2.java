package com.zenvolio.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ApplyFriendDbManager;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人适配器
 *
 */
public class ContactAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Contact> contacts = new ArrayList<Contact>();
    private BaseFragment fragment;
    private BaseActivity activity;
    private boolean showCheck = false;
    private Context context;
    private int mode;
    private TextView tipView;

    /**
     * Activity constructor: mode stays 0, so every row shows a plain contact avatar.
     */
    public ContactAdapter2(BaseActivity activity, LayoutInflater inflater, List<Contact> contacts, boolean showCheck) {
        this.inflater = inflater;
        this.activity = activity;
        this.context = activity;
        this.contacts = contacts;
        this.showCheck = showCheck;
    }

    /**
     * Fragment constructor: mode chooses which fixed entries fill the first rows before the
     * contacts.
     */
    public ContactAdapter2(BaseFragment fragment, LayoutInflater inflater, List<Contact> contacts, boolean showCheck, int mode) {
        this.inflater = inflater;
        this.activity = fragment.activity;
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.contacts = contacts;
        this.showCheck = showCheck;
        this.mode = mode;
    }

    public Contact getContact(int position) {
        // Expects the list to be set and the index to be in range.
        return this.contacts.get(position);
    }

    public void setData(List<Contact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    /**
     * Only affects the tip view that getView last stored; before that this does nothing.
     */
    public void setTipVisibility(boolean show) {
        if (this.tipView != null) {
            this.tipView.setVisibility(show ? View.VISIBLE : View.GONE);
	        // Ends up hidden and unfocusable whatever the value of show.
	        this.tipView.setVisibility(View.GONE);
	        this.tipView.setFocusable(false);

        }
    }

    public int getCount() {
        return this.contacts == null ? 0 : this.contacts.size();
    }

    public Object getItem(int position) {
        return getContact(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Set to 1 only for real contact rows; fixed entry rows keep 0 and never show a check box.
        int visible = 0;
        Contact cotact = getContact(position);
        ContactHolder holder;
        if (null == convertView) {
            holder = new ContactHolder();
            convertView = this.inflater.inflate(R.layout.item_contact_list, null);
            holder.titleText = ((TextView) convertView.findViewById(R.id.contact_title_tv));
            holder.avatar = ((ImageView) convertView.findViewById(R.id.ivAvatar));
            holder.nameText = ((TextView) convertView.findViewById(R.id.tvName));
            holder.labelText = ((TextView) convertView.findViewById(R.id.tv_user_label));
            holder.newFriendTip = ((TextView) convertView.findViewById(R.id.new_friend_tip_iv));
            holder.checkBox = ((ImageView) convertView.findViewById(R.id.ivCheck));

            convertView.setTag(holder);
        } else {
            holder = (ContactHolder) convertView.getTag();
        }
        // The tip is hidden on every row first, so a recycled view does not carry the unread count
        // elsewhere.
        holder.newFriendTip.setVisibility(View.GONE);

        // Rows titled "↑" never show a section header. Other rows show their title only when it
        // differs from the row above, and row 0 always shows it.
        if (cotact.getTitle().equals("↑")) {
            holder.titleText.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(cotact.getTitle());
        } else if (cotact.getTitle().equals(this.contacts.get(position - 1).getTitle())) {
            holder.titleText.setVisibility(View.GONE);
        } else if (!cotact.getTitle().equals(this.contacts.get(position - 1).getTitle())) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(cotact.getTitle());
        }
        // Glide is bound to the activity when there is one, and otherwise to the fragment.
        com.bumptech.glide.RequestManager requestBuilder;
        if (activity != null){
            requestBuilder = Glide.with(activity);
        }else {
            requestBuilder = Glide.with(fragment);
        }
        switch (this.mode) {
            case 0:
                requestBuilder
                        .load(CommonUtils.transformImageUrl(cotact.getImgPath(), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                        .placeholder(R.drawable.default_avatar120)
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(context)})
                        .into(holder.avatar);

                visible = 1;
                break;
            case 1:
                if (position == 0) {
                    // Fixed entries pass an empty URL, so Glide shows the given drawable in place
                    // of an image.
                    requestBuilder
                            .load("")
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.skin_group_chat))
                            .into(holder.avatar);
                } else if (position == 1) {
                    requestBuilder
                            .load("")
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.skin_my_clubs))
                            .into(holder.avatar);
                } else {
                    requestBuilder
                            .load(CommonUtils.transformImageUrl(cotact.getImgPath(), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                            .placeholder(R.drawable.default_avatar120)
                            .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(context)})
                            .into(holder.avatar);

                    visible = 1;
                }
                break;
            case 2:
                if (position == 0) {
                    requestBuilder
                            .load("")
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.skin_new_friends))
                            .into(holder.avatar);
                    // Keeps this row's tip view so setTipVisibility can change it later.
                    tipView = holder.newFriendTip;
                    // Reads the unread friend request count for the current role of the activity,
                    // so this mode needs a non-null activity.
                    long unReadCount = ApplyFriendDbManager.getInstance().getCountUnread(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
                    if (unReadCount > 0){
                        tipView.setVisibility(View.VISIBLE);
                        tipView.setText(String.valueOf(unReadCount));
                    }
                } else if (position == 1) {
                    requestBuilder
                            .load("")
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.skin_group_chat))
                            .into(holder.avatar);
                }else if (position == 2){
                    requestBuilder
                            .load("")
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.skin_my_clubs))
                            .into(holder.avatar);
                } else {
                    requestBuilder
                            .load(CommonUtils.transformImageUrl(cotact.getImgPath(), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                            .placeholder(R.drawable.default_avatar120)
                            .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(context)})
                            .into(holder.avatar);

                    visible = 1;
                }
                break;
            case 3:
                if (position == 0) {
                    requestBuilder
                            .load("")
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.skin_my_clubs))
                            .into(holder.avatar);
                } else {
                    requestBuilder
                            .load(CommonUtils.transformImageUrl(cotact.getImgPath(), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                            .placeholder(R.drawable.default_avatar120)
                            .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(context)})
                            .into(holder.avatar);

                    visible = 1;
                }
                break;
        }
        holder.nameText.setText(cotact.getNickename());
        holder.checkBox.setTag(cotact.getId());
        if (TextUtils.isEmpty(cotact.getLabel())) {
            holder.labelText.setVisibility(View.GONE);
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(cotact.getLabel());
        }

        // The check box appears only when checks are enabled and this is a contact row.
        if ((!this.showCheck) || (visible == 0)) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        // A state of 0 shows an unchecked box and also disables it; states 1 and 2 enable it again.
        // Any value other than 0, 1 or 2 keeps the previous image.
        switch (cotact.getIsChecked()) {
            case 0:
                holder.checkBox.setImageResource(R.drawable.multi_choice_unclick);
                holder.checkBox.setEnabled(false);
                break;
            case 1:
                holder.checkBox.setImageResource(R.drawable.multi_choice_click);
                holder.checkBox.setEnabled(true);
                break;
            case 2:
                holder.checkBox.setImageResource(R.drawable.multi_choice_n);
                holder.checkBox.setEnabled(true);
        }
        return convertView;
    }
}
