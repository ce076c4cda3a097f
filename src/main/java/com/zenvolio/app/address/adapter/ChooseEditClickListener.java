/*
 * Handles the edit icon on an AddressChooseAdapter row by opening AddressEditActivity through the
 * adapter's activity with the record's id, name, mobile, detail, a default flag true only when
 * getIsDefault returns 1, and the region parts parsed at bind time.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;

import com.zenvolio.app.activity.shopping.address.AddressEditActivity;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse.Address;

class ChooseEditClickListener implements View.OnClickListener {
    private final AddressChooseAdapter adapter;
    private final String province;
    private final String city;
    private final String county;
    private final Address address;
    private final String detail;

    ChooseEditClickListener(AddressChooseAdapter adapter, String province, String city, String county, Address address, String detail) {
        this.adapter = adapter;
        this.province = province;
        this.city = city;
        this.county = county;
        this.address = address;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Built fresh on each click in province, city, county order; entries are null when parsing
        // stopped before reaching them.
        String[] regions = new String[]{province, city, county};
        AddressEditActivity.start(adapter.activity,
                2,
                address.getId(),
                address.getName(),
                address.getMobile(),
                regions,
                detail,
                address.getIsDefault() == 1);
    }
}
