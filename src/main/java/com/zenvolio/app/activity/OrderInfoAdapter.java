/*
 * Adapter that shows OrderInfoActivity's joinActivities as order rows and reads the list from the
 * activity on every call. Each row shows the applicant's name, with the group name in parentheses
 * when present, the price, and a deposit label unless payType is 1.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvarel.api.domain.JoinActivity;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class OrderInfoAdapter extends BaseAdapter{

	final OrderInfoActivity activity;
	OrderInfoAdapter(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return activity.joinActivities!=null?activity.joinActivities.size():0;
	}

	@Override
	public Object getItem(int position) {
		return activity.joinActivities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemHolder holder;
		// Rows are recycled: a new view gets its holder attached as a tag by the OrderItemHolder
		// constructor, and a reused view reads it back.
		if (convertView==null){
			convertView=activity.mLayoutInflater.inflate(R.layout.item_orderinfo_list, parent, false);
			holder=new OrderItemHolder(convertView);
		}else {
			holder= (OrderItemHolder) convertView.getTag();
		}
		JoinActivity joinActivity= activity.joinActivities.get(position);
		if (!TextUtils.isEmpty(joinActivity.getGroupName())){
			holder.nameView.setText(String.format("报名人员：%s(%s)", joinActivity.getName(), joinActivity.getGroupName()));
		}else {
			holder.nameView.setText(String.format("报名人员：%s", joinActivity.getName()));
		}
		holder.numView.setText("￥"+joinActivity.getPrice());
		if (CommonUtils.nullToDefault(joinActivity.getPayType())==1){
			holder.typeView.setVisibility(View.GONE);
		}else {
			holder.typeView.setVisibility(View.VISIBLE);
			holder.typeView.setText("定金");
		}
		return convertView;
	}
}
