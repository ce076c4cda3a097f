/*
 * Caches the six child views of one item_address_choose row so AddressChooseAdapter looks them up
 * by id only once per inflated view; the adapter keeps this holder as the view's tag and
 * overwrites every field's content on each bind.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class ChooseViewHolder {
    private final AddressChooseAdapter adapter;
    TextView nameView;
    TextView addressView;
    TextView phoneView;
    TextView tagView;
    ImageView editIcon;
    ImageView checkIcon;

    public ChooseViewHolder(AddressChooseAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = view.findViewById(R.id.nameTv);
        addressView = view.findViewById(R.id.addressTv);
        phoneView = view.findViewById(R.id.phoneTv);
        tagView = view.findViewById(R.id.tagTv);
        editIcon = view.findViewById(R.id.editIv);
        checkIcon = view.findViewById(R.id.checkIv);
    }
}
