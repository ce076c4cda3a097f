/*
 * Opens InfoPageActivity for all search results sharing the tapped row's type. It passes the
 * host's bind id, module id 0, the type name and the adapter's current keyword.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.SearchObj;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.InfoPageActivity;

class SearchItemClickListener implements View.OnClickListener {

	final SearchAdapter adapter;
	final SearchObj item;
	
	SearchItemClickListener(SearchAdapter adapter, SearchObj item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.getActivity(), InfoPageActivity.class);
		intent.putExtra("iid", ((BaseActivity) adapter.fragment.getActivity()).getBindIid());
		intent.putExtra("module_id", 0);
		// Types 1, 2 and 3 map to module_type 9, 10 and 11; any other type sends no module_type
		// extra.
		if (item.getType() == 1) {
			intent.putExtra("module_type", 9);
		} else if (item.getType() == 2) {
			intent.putExtra("module_type", 10);
		} else if (item.getType() == 3) {
			intent.putExtra("module_type", 11);
		}
		intent.putExtra("module_name", item.getTypeName());
		intent.putExtra("module_key", adapter.keyword);
		adapter.fragment.startActivity(intent);
	}
}
