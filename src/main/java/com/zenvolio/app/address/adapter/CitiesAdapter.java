/*
 * Shows each Cities entry's area name in a select-list row; SelectListAdapter handles inflation,
 * view reuse and holder caching and calls bindItem per row.
 */
package com.zenvolio.app.address.adapter;

import android.content.Context;

import com.zenvolio.app.bean.shopping.City.Cities;

import java.util.List;

public class CitiesAdapter extends SelectListAdapter<Cities> {

    public CitiesAdapter(Context context, List<Cities> citiess) {
        super(context, citiess);
    }

    @Override
    protected void bindItem(SelectViewHolder holder, int position) {
        Cities cities = items.get(position);
        holder.textView.setText(cities.getAreaName());
    }
}
