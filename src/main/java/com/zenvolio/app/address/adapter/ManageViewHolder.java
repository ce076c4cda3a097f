/*
 * Caches the six child views of one item_manage_address row, including the default checkbox, so
 * AddressManageAdapter finds them by id once per inflated view; the adapter keeps the holder as
 * the view's tag and rebinds all of them on each bind.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvolio.app880.R;

class ManageViewHolder {
    private final AddressManageAdapter adapter;
    TextView nameView;
    TextView addressView;
    TextView phoneView;
    TextView editView;
    TextView deleteView;
    CheckBox defaultCheckBox;

    public ManageViewHolder(AddressManageAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = view.findViewById(R.id.nameTv);
        addressView = view.findViewById(R.id.addressTv);
        phoneView = view.findViewById(R.id.phoneTv);
        editView = view.findViewById(R.id.editTv);
        deleteView = view.findViewById(R.id.deleteTv);
        defaultCheckBox = view.findViewById(R.id.isDefaultCb);
    }
}
