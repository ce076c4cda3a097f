/*
 * Generic adapter base that holds a mutable item list and a layout inflater for subclasses, which
 * still have to supply getView. The add methods create an ArrayList on first use when no list was
 * given, getCount reports zero for a null list, and getItem returns null for a position outside an
 * existing list. The list passed in is stored and changed directly, not copied.
 */
package com.zenvolio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<E> extends BaseAdapter {

	public Context context;
	protected LayoutInflater inflater;
	private List<E> items;

	public BaseListAdapter(Context context, List<E> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public List<E> getItems() {
		return items;
	}

	public void addItem(int pos, E rosterActivity) {
		if (items == null) {
			items = new ArrayList<E>();
		}
		items.add(pos, rosterActivity);
	}

	public void addItem(E item) {
		if (items == null) {
			items = new ArrayList<E>();
		}
		items.add(item);
	}

	public void setItems(List<E> items) {
		this.items = items;
	}

	public void clear() {
		if (items != null)
			items.clear();
	}

	public void removeItem(E item) {
		if (items != null)
			items.remove(item);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public E getItem(int position) {
		return position < 0 || position >= items.size() ? null : items
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Each item's id is simply its position.
		return position;
	}

	/**
	 * When no list exists yet, the argument itself becomes the backing list, so later adds also
	 * change the caller's list.
	 */
	public void appendItems(List<E> items) {
		if (this.items == null)
			this.items = items;
		else
			this.items.addAll(items);
	}
}
