/*
 * Backs the image grid of one goods comment form. It lists picked image paths or URLs and, while
 * fewer than 4 are held, adds a trailing cell that opens the multi-image picker. Each image cell
 * loads its thumbnail with Glide and wires delete and preview listeners. Those listeners call back
 * into this adapter, the add-cell listener through getImageCount and the delete listener through
 * removeItem.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.List;

class OrderCommentImageAdapter extends BaseListAdapter<String> {
   final OrderCommentActivity owner;

   public OrderCommentImageAdapter(OrderCommentActivity activity, Context context, List list) {
      super(context, list);
      this.owner = activity;
   }

   // Number of picked images, without the trailing add-photo cell
   int getImageCount() {
      return super.getCount();
   }

   @Override
   public int getCount() {
      int count;
      // With 2 images getCount returns 3, the extra cell being the add button; with 4 it stays at
      // 4, so at the limit the add cell disappears.
      if(super.getCount() >= 4) {
         count = super.getCount();
      } else {
         count = super.getCount() + 1;
      }

      return count;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View itemView = this.owner.mLayoutInflater.inflate(R.layout.item_write_info_list, null);
      ImageView imageView = (ImageView)itemView.findViewById(R.id.imageView);
      ImageView deleteView = (ImageView)itemView.findViewById(R.id.deleteImg);
      // Only the position at getCount() - 1 can be the add cell, and only below 4 images, so every
      // other position maps to a real item in getItem.
      if(position == this.getCount() - 1 && super.getCount() < 4) {
         // Last cell is the add-photo button while fewer than 4 images are picked
         Glide.with(this.owner).load("").placeholder(R.drawable.write_info_add_photo_selector).crossFade().into(imageView);
         deleteView.setVisibility(View.GONE);
         imageView.setOnClickListener(new OrderCommentAddPhotoClickListener(this));
      } else {
         String item = this.getItem(position);
         Glide.with(this.owner).load(item.startsWith("http://") ? CommonUtils.transformImageUrlBySize(item, 70.0F, 70.0F) : "file://" + item).placeholder(R.color.default_img).crossFade().into(imageView);
         deleteView.setOnClickListener(new OrderCommentDeleteImageClickListener(this, item));
         imageView.setOnClickListener(new OrderCommentPreviewClickListener(this, item));
      }

      return itemView;
   }
}
