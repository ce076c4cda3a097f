/*
 * Holds the views of one shopping cart row and wires each control to its own listener. Type 1
 * builds the clear row, which has only the clear button; other types build a goods row with name,
 * spec, stock, price, count, image, tag and buttons. The listeners read the row position at click
 * time, so the set created here stays correct when the holder is rebound to another item.
 */
package com.zenvolio.app.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class CartHolder extends RecyclerView.ViewHolder {

    final ShoppingCartAdapter adapter;
    CheckBox checkBox;
    TextView name;
    TextView specification;
    TextView stock;
    TextView price;
    TextView count;
    ImageView image;
    ImageView cutIcon;
    ImageView addButton;
    TextView tag;
    private TextView clearButton;

    public CartHolder(ShoppingCartAdapter adapter, View itemView, int type) {
        super(itemView);
        this.adapter = adapter;
        // For type 1, every goods field stays null, so bind code must not touch them for that
        // type.
        if (type == 1) {
            clearButton = (TextView) itemView.findViewById(R.id.clearTv);
            clearButton.setOnClickListener(new ClearClickListener(this, adapter));
        } else {
            name = (TextView) itemView.findViewById(R.id.nameTv);
            specification = (TextView) itemView.findViewById(R.id.specificationTv);
            stock = (TextView) itemView.findViewById(R.id.stockTv);
            price = (TextView) itemView.findViewById(R.id.priceTv);
            count = (TextView) itemView.findViewById(R.id.countTv);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            cutIcon = (ImageView) itemView.findViewById(R.id.cutIv);
            addButton = (ImageView) itemView.findViewById(R.id.addIv);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            tag = (TextView) itemView.findViewById(R.id.tagTv);
            // A tap anywhere else on the row opens the goods detail page.
            this.itemView.setOnClickListener(new DetailClickListener(this, adapter));
            addButton.setOnClickListener(new AddClickListener(this, adapter));
            cutIcon.setOnClickListener(new MinusClickListener(this, adapter));
            checkBox.setOnClickListener(new CheckClickListener(this, adapter));
            count.setOnClickListener(new EditClickListener(this, adapter));
        }
    }
}
