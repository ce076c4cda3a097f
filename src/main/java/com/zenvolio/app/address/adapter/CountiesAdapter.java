/*
 * Shows each Counties entry's area name in a select-list row; SelectListAdapter supplies
 * inflation, view reuse and holder caching and calls bindItem for every row drawn.
 */
package com.zenvolio.app.address.adapter;

import android.content.Context;

import com.zenvolio.app.bean.shopping.City.Cities.Counties;

import java.util.List;

public class CountiesAdapter extends SelectListAdapter<Counties> {

    public CountiesAdapter(Context context, List<Counties> countiess) {
        super(context, countiess);
    }

    @Override
    protected void bindItem(SelectViewHolder holder, int position) {
        Counties counties = items.get(position);
        holder.textView.setText(counties.getAreaName());
    }
}
