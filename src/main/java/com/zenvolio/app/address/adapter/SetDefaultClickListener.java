/*
 * Makes a row the default address: it first updates the adapter's records locally, then asks the
 * manage activity to save the record with the default flag true, passing the previous default's
 * index.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.request.business.address.AddressListResponse.Address;

class SetDefaultClickListener implements View.OnClickListener {
    private final AddressManageAdapter adapter;
    private final Address address;
    private final int position;
    private final String[] finalRegions;
    private final String finalDetail;

    SetDefaultClickListener(AddressManageAdapter adapter, Address address, int position, String[] finalRegions, String finalDetail) {
        this.adapter = adapter;
        this.address = address;
        this.position = position;
        this.finalRegions = finalRegions;
        this.finalDetail = finalDetail;
    }

    @Override
    public void onClick(View v) {
        // Must run before setDefault, which would otherwise make findDefaultIndex return this
        // row's own position; the result is -1 when no record was default.
        int oldDefaultAncIndex = adapter.findDefaultIndex();
        long newDefaultAncId = address.getId();
        String receiverName = address.getName();
        String mobile = address.getMobile();
        adapter.setDefault(position);
        adapter.activity.editAddress(
                newDefaultAncId,
                receiverName,
                mobile,
                finalRegions,
                finalDetail, true, oldDefaultAncIndex);
    }
}
