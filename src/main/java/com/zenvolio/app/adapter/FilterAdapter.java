/*
 * Lists filter groups for the outdoor companion filter, each row showing a title and a grid of
 * selectable items. setGroups has to run before any method other than getCount, because groups
 * starts null. On each bind, getView builds a new FilterAdapter2 and FilterItemClickListener for
 * the row's grid. A click picks one item, refreshes the grid and calls hasSelection, which enables
 * or disables the confirm button. getSelection joins each group's filter string with "|".
 */
package com.zenvolio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app.bean.OutdoorFilterItem;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;

import java.util.List;

/**
 * 户外->同行相关过滤器
 */
public class FilterAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<OutdoorFilterItem> groups;
	private TextView confirmView;

	public FilterAdapter(Context context, TextView confirmView) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.confirmView = confirmView;
	}

	/**
	 * 判断过滤器是否有选中项, 同时改变确认按钮的可点击状态
	 */
	final boolean hasSelection() {
		for (OutdoorFilterItem group : groups) {
			if (group.isHasItemSelect()) {
				confirmView.setEnabled(true);
				return true;
			}
		}
		confirmView.setEnabled(false);
		return false;
	}

	public void setGroups(List<OutdoorFilterItem> groups) {
		this.groups = groups;
	}

	/**
	 * Items are cleared only when notify is true. With false the loop changes nothing and the call
	 * only refreshes the list.
	 */
	public void resetSelection(boolean notify) {
		for (OutdoorFilterItem group : groups) {
			if (notify) {
				for (FilterItem filterItem : group.getItems()) {
					filterItem.selected = false;
				}
			}

		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns 0 both for a null group list and for an empty one.
		return groups != null && groups.size() > 0 ? groups.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Static, so every FilterAdapter instance shares this buffer; getSelection empties it before
	 * each use.
	 */
	private static StringBuffer filterBuffer = new StringBuffer();

	public String getSelection() {
		filterBuffer.setLength(0);
		for (OutdoorFilterItem group : groups) {
			filterBuffer.append(group.getFilter());
			filterBuffer.append("|");
		}
		// Drops the trailing separator, so groups with filters "a" and "b" turn "a|b|" into "a|b".
		// An empty group list leaves the buffer empty and nothing is trimmed.
		if (filterBuffer.length() > 0)
			filterBuffer.setLength(filterBuffer.length() - 1);
		String result = filterBuffer.toString();
		LogHelper.logWarning("Filter", result);
		return result;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterGroupViewHolder holder;
		OutdoorFilterItem group = groups.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_filter_together,
					parent, false);
			// The holder's constructor stores itself as the row's tag, which the else branch reads
			// back for recycled rows.
			holder = new FilterGroupViewHolder(this, convertView, group, this);
		} else {
			holder = (FilterGroupViewHolder) convertView.getTag();
		}

		holder.title.setText(group.getTitle());
		// A new grid adapter and listener on every bind keep a recycled row's grid tied to the
		// current group's items.
		final FilterAdapter2 adapter = new FilterAdapter2(context);
		adapter.setItems(group.getItems());
		holder.grid.setAdapter(adapter);
		holder.grid
				.setOnItemClickListener(new FilterItemClickListener(
						this, group, adapter));

		return convertView;
	}

}
