/*
 * Backs the shopping cart RecyclerView and keeps the cart's selection and totals. items holds
 * goods rows plus rows of view type 1, the clear-invalid row; status 2 marks an item as invalid.
 * bindItem draws each goods row from its item, and the click listeners change items and then call
 * updateSummary on the fragment. The fragment reads totals and ids back through the getChecked and
 * getInvalid methods. Those methods skip invalid items and type-1 rows, so only live goods count
 * toward the selection. The editing flag disables the quantity controls on every row.
 */
package com.zenvolio.app.adapter2;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.fragment.shopping.ShoppingCartFragment;
import com.zenvolio.app.network.restful.request.business.ShoppingCartResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the activity, resources, Glide scope and the callbacks that the listeners use.
     */
    ShoppingCartFragment fragment;
    private LayoutInflater inflater;
    private boolean editing;
    /**
     * Shared with the caller and changed in place by the update and remove methods.
     */
    List<ShoppingCartResponse.List> items;

    public ShoppingCartAdapter(ShoppingCartFragment fragment, List<ShoppingCartResponse.List> items) {
        this.fragment = fragment;
        this.items = items;
        inflater = LayoutInflater.from(fragment.activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, and createHolder picks the layout from it.
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Also stores the stock passed in, then redraws every row so the button states follow the new
     * count.
     */
    public void updateNumber(int position, int quantity, int stock) {
        items.get(position).setNum(quantity);
        items.get(position).getGoods_info().setNumber(stock);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createHolder returns a CartHolder for every type, so this cast holds.
        bindItem((CartHolder) holder, position);
    }

    public void bindItem(CartHolder holder, int position) {
        // view type 1 is the "clear invalid items" row
        if (getItemViewType(position) == 1) {
            return;
        }
        ShoppingCartResponse.List item = items.get(position);
        // Invalid rows are grayed out, lose their checkbox and tag, and gain left padding. The
        // else branch resets all of this because holders are reused.
        if (isInvalid(item)) { //失效的宝贝不能点击
            holder.name.setTextColor(Color.parseColor("#7e7e7e"));
            holder.specification.setTextColor(Color.parseColor("#7e7e7e"));
            holder.stock.setTextColor(Color.parseColor("#7e7e7e"));
            holder.price.setTextColor(Color.parseColor("#7e7e7e"));
            holder.checkBox.setVisibility(View.GONE);
            holder.tag.setVisibility(View.GONE);
            holder.itemView.setPadding((int) fragment.getResources().getDimension(R.dimen.margin_horizontal), 0, 0, 0);
        } else {
            holder.name.setTextColor(fragment.getResources().getColor(R.color.black));
            holder.specification.setTextColor(fragment.getResources().getColor(R.color.business_gray_text));
            holder.stock.setTextColor(fragment.getResources().getColor(R.color.business_gray_text));
            holder.price.setTextColor(fragment.getResources().getColor(R.color.business_red));
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.tag.setVisibility(View.VISIBLE);
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        // Editing mode and invalid rows lock the count, minus and plus controls.
        if (editing || isInvalid(item)) { //失效的宝贝不能点击
            holder.count.setEnabled(false);
            holder.cutIcon.setEnabled(false);
            holder.addButton.setEnabled(false);
        } else {
            holder.count.setEnabled(true);
            // Minus turns off at a count of 1, so the count cannot go below one.
            if (item.getNum() <= 1) {
                holder.cutIcon.setEnabled(false);
            } else {
                holder.cutIcon.setEnabled(true);
            }

            // Plus turns off at 200 or at the stock. For example, count 10 with stock 10 disables
            // it, and count 9 with stock 10 enables it.
            if (item.getNum() >= 200 || item.getNum() >= item.getGoods_info().getNumber()) {
                holder.addButton.setEnabled(false);
            } else {
                holder.addButton.setEnabled(true);
            }
        }

        holder.name.setText(item.getGoods_info().getName());
        holder.stock.setText("库存：" + item.getGoods_info().getNumber());
        holder.count.setText(String.valueOf(item.getNum()));
        holder.checkBox.setChecked(item.isChecked());
        holder.price.setText("¥ " + NumberFormatter.formatNumber(item.getGoods_info().getRealPrice(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
        // property holds a JSON object; its values are joined with two spaces in the order the key
        // iterator returns them.
        if (item.getProperty() != null) {
            StringBuilder sb = new StringBuilder();
            try {
                JSONObject jsonObject = new JSONObject(item.getProperty());
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    sb.append(jsonObject.opt(iterator.next()));
                    if (iterator.hasNext()) {
                        sb.append("  ");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.specification.setText(sb.toString());
        } else {
            holder.specification.setText("");
        }

        // The tag stays visible for a valid row with a cut price. For an invalid row, the tag gets
        // text but stays hidden from the branch above.
        if (item.getCut_price() == 0) { //没有降价
            holder.tag.setVisibility(View.GONE);
        } else {
            String price = NumberFormatter.formatNumber(item.getCut_price(), DecimalPattern.ZERO_POINT_ZERO_ZERO);
            // Drops a ".00" tail so a whole amount reads "5" rather than "5.00"; "5.50" is kept as
            // is.
            if (price.endsWith(".00")) {
                price = price.substring(0, price.length() - 3);
            }
            holder.tag.setText("降 " + price);
        }

        //失效的宝贝图片变成灰色
        if (isInvalid(item)) {
            // Zero saturation draws the image in grayscale. Valid rows clear the filter because a
            // reused view may still carry it.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            holder.image.setColorFilter(filter);
        } else {
            holder.image.clearColorFilter();
        }
        // The image URL is sized for 68 by 68, and the bitmap goes through GlideTransformation
        // with 5.33dp converted to pixels.
        Glide.with(fragment)
                .load(CommonUtils.transformImageUrlBySize(item.getGoods_info().getImage(), 68f, 68f))
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(new Transformation[]{new GlideTransformation(fragment.activity, ScreenUtils.dpToPx(5.33f))})
                .into(holder.image);
    }

    /**
     * Sets the flag on live goods only; invalid items and the clear row keep their flags.
     */
    public void selectAll(boolean checked) {
        for (int i = 0; i < items.size(); i++) {
            if (isInvalid(items.get(i)) || getItemViewType(i) == 1) {
                continue;
            }
            items.get(i).setChecked(checked);
        }
        notifyDataSetChanged();
    }

    public boolean isInvalid(ShoppingCartResponse.List item) {
        // Status 2 is the only value treated as invalid.
        return item.getStatus() == 2;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    /**
     * Type 1 gets the clear-row layout and every other type gets the goods layout. attachToRoot is
     * false so the RecyclerView attaches the view itself.
     */
    public CartHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new CartHolder(this, inflater.inflate(R.layout.item_cart_shopping2, parent, false), viewType);
            default:
                return new CartHolder(this, inflater.inflate(R.layout.item_cart_shopping, parent, false), viewType);
        }
    }

    /**
     * An empty list is not all checked, yet a list holding only invalid items or clear rows
     * returns true because every entry is skipped.
     */
    public boolean isAllChecked() {
        if (items.size() == 0) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (isInvalid(items.get(i)) || getItemViewType(i) == 1) {
                continue;
            }
            if (!items.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums real price times count over checked live rows. For example, 9.5 x 2 plus 3.0 x 1 gives
     * 22.0.
     */
    public double getCheckedPrice() {
        double price = 0d;
        for (int i = 0; i < items.size(); i++) {
            ShoppingCartResponse.List item = items.get(i);
            if (isInvalid(item) || getItemViewType(i) == 1) {
                continue;
            }
            if (item.isChecked()) {
                price += item.getGoods_info().getRealPrice() * item.getNum();
            }
        }
        return price;
    }

    /**
     * Counts checked rows, while getCheckedNumber sums their quantities. For example, rows with
     * counts 2 and 3 give 2 and 5.
     */
    public int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if (isInvalid(items.get(i)) || getItemViewType(i) == 1) {
                continue;
            }
            if (items.get(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    public int getCheckedNumber() {
        int number = 0;
        for (int i = 0; i < items.size(); i++) {
            if (isInvalid(items.get(i)) || getItemViewType(i) == 1) {
                continue;
            }
            if (items.get(i).isChecked()) {
                number += items.get(i).getNum();
            }
        }
        return number;
    }

    public ArrayList<ShoppingCartResponse.List> getCheckedItems() {
        ArrayList<ShoppingCartResponse.List> list = new ArrayList<>();
        ShoppingCartResponse.List item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (isInvalid(item) || getItemViewType(i) == 1) {
                continue;
            }
            if (item.isChecked()) {
                list.add(item);
            }
        }
        return list;
    }

    public String getCheckedIds() {
        // Sized by getCheckedCount, which uses the same filter, so every slot is filled and the
        // index never overruns.
        String[] ids = new String[getCheckedCount()];
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            ShoppingCartResponse.List item = items.get(i);
            if (isInvalid(item) || getItemViewType(i) == 1) {
                continue;
            }
            if (item.isChecked()) {
                ids[count++] = String.valueOf(item.getId());
            }
        }
        return CommonUtils.joinWithComma(ids);
    }

    public void removeChecked() {
        // Walks backward so that removing an entry does not shift the indices still to be visited.
        for (int i = items.size() - 1; i >= 0; --i) {
            if (isInvalid(items.get(i)) || getItemViewType(i) == 1) {
                continue;
            }
            if (items.get(i).isChecked()) {
                items.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public int getInvalidCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            // The view-type check keeps the clear row out even if its status is 2.
            if (isInvalid(items.get(i)) && getItemViewType(i) != 1) {
                count++;
            }
        }
        return count;
    }

    public String getInvalidIds() {
        // Sized with getInvalidCount, which applies the same test, so the array is filled exactly.
        String[] ids = new String[getInvalidCount()];
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            ShoppingCartResponse.List item = items.get(i);
            if (isInvalid(item) && getItemViewType(i) != 1) {
                ids[count++] = String.valueOf(item.getId());
            }
        }
        return CommonUtils.joinWithComma(ids);
    }

    public void removeInvalid() {
        // The size is taken before removal so the removed range can be computed afterwards.
        int positionStart = getItemCount();
        int index = 0;
        // Removes invalid items and the clear row, walking backward, so index ends at the lowest
        // removed position.
        for (int i = items.size() - 1; i >= 0; --i) {
            if (isInvalid(items.get(i)) || getItemViewType(i) == 1) {
                items.remove(i);
                index = i;
            }
        }
        // For 6 rows where rows 4 and 5 are removed, index is 4 and the range starts at 4 with
        // count 6 - 4 = 2.
        notifyItemRangeRemoved(index, positionStart - index);
    }
}
