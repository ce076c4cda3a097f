/*
 * Makes a click in a group's grid a single choice. Every item of that group is unselected, the
 * clicked item is selected and the grid redraws. The outer FilterAdapter then rechecks all groups
 * to toggle its confirm button.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.bean.OutdoorFilterItem;

class FilterItemClickListener implements
		AdapterView.OnItemClickListener {
	final OutdoorFilterItem item;
	final FilterAdapter adapter;
	final FilterAdapter2 itemAdapter;

	FilterItemClickListener(FilterAdapter adapter, OutdoorFilterItem group,
							FilterAdapter2 itemAdapter) {
		this.adapter = adapter;
		this.item = group;
		this.itemAdapter = itemAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Clearing the group first ensures that at most one of its items stays selected after the
		// click.
		for (FilterItem filterItem : item
				.getItems()) {
			filterItem.selected = false;
		}
		((FilterItem) parent.getAdapter()
				.getItem(position)).selected = true;
		itemAdapter.notifyDataSetChanged();
		adapter.hasSelection();
	}

}
