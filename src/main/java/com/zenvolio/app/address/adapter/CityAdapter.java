/*
 * Shows each City's area name in a select-list row; row inflation and holder reuse come from
 * SelectListAdapter, which calls bindItem per position.
 */
package com.zenvolio.app.address.adapter;

import android.content.Context;

import com.zenvolio.app.bean.shopping.City;

import java.util.List;

public class CityAdapter extends SelectListAdapter<City> {

    public CityAdapter(Context context, List<City> cities) {
        super(context, cities);
    }

    @Override
    protected void bindItem(SelectViewHolder holder, int position) {
        City city = items.get(position);
        holder.textView.setText(city.getAreaName());
    }
}
