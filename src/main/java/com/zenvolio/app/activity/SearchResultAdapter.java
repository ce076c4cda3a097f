/*
 * Array adapter that draws one message search result per row, showing the sender's name, the
 * message text with emoji and link spans, and the sender's avatar. Rows are reused through a
 * tag-held SearchResultViewHolder, so views are looked up only when a row is first inflated.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

class SearchResultAdapter extends ArrayAdapter<MessageObj> {
    final ChatHistorySearchActivity searchActivity;

    public SearchResultAdapter(ChatHistorySearchActivity searchActivity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.searchActivity = searchActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SearchResultViewHolder holder;
        MessageObj item = this.getItem(position);
        // A new row is inflated only when there is no recycled view; the holder is attached as its
        // tag so later calls can reuse the looked-up views.
        if (convertView == null) {
            holder = new SearchResultViewHolder();
            // Inflated with a null parent, so layout parameters from the root of the item layout
            // are not applied.
            view = this.searchActivity.mLayoutInflater.inflate(R.layout.item_search_msg_list, null);
            view.setTag(holder);
            holder.avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.contentView = (TextView) view.findViewById(R.id.tvContent);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.nameView.setText(item.content.sender.nick_name);
        Spanned content;
        // Type-10 bodies are built with the activity as context and all other types without it;
        // both use the blue link color.
        if (item.content.body.type == 10) {
            content = EmojiUtils.buildSpannable(item.content.body.text, this.searchActivity, R.color.blue_link_color);
        } else {
            content = EmojiUtils.buildSpannable(item.content.body.text, R.color.blue_link_color);
        }

        holder.contentView.setText(content);
        String avatarUrl = item.content.sender.avatar;
        // The same dimension is used for both sides, so the requested avatar is square.
        int avatarWidth = this.searchActivity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        int avatarHeight = this.searchActivity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        // Glide shows default_avatar144 while the sized image URL loads, then applies
        // AvatarTransformation before putting it into the row's image view.
        Glide.with(this.searchActivity).load(CommonUtils.transformImageUrl(avatarUrl, avatarWidth, avatarHeight)).placeholder(R.drawable.default_avatar144).bitmapTransform(new Transformation[]{new AvatarTransformation(this.searchActivity)}).into(holder.avatarView);
        return view;
    }
}
