/*
 * Handles the edit control of an AddressManageAdapter row by opening AddressEditActivity through
 * the adapter's activity with the record's id, name, mobile, the region parts and detail parsed at
 * bind time, and a default flag that is true only when getIsDefault returns 1.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;

import com.zenvolio.app.activity.shopping.address.AddressEditActivity;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse.Address;

class AddressEditClickListener implements View.OnClickListener {
    private final AddressManageAdapter adapter;
    private final Address address;
    private final String[] finalRegions;
    private final String finalDetail;

    AddressEditClickListener(AddressManageAdapter adapter, Address address, String[] finalRegions, String finalDetail) {
        this.adapter = adapter;
        this.address = address;
        this.finalRegions = finalRegions;
        this.finalDetail = finalDetail;
    }

    @Override
    public void onClick(View v) {
        AddressEditActivity.start(adapter.activity,
                2,
                address.getId(),
                address.getName(),
                address.getMobile(),
                finalRegions,
                finalDetail,
                address.getIsDefault() == 1);
    }
}
