/*
 * Backs the address management list, where each item_manage_address row shows a record's name,
 * mobile and JSON-derived address line plus edit, delete and set-default controls. getView builds
 * new edit, delete and set-default listeners on every bind, each holding this adapter and the
 * current record, and they call back into the AddressManageActivity held in activity. The default
 * flag lives on the shared Address objects: findDefaultIndex reads it and setDefault rewrites it
 * and redraws.
 */
package com.zenvolio.app.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app.activity.shopping.address.AddressManageActivity;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse.Address;
import com.zenvolio.app880.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressManageAdapter extends BaseAdapter {

    AddressManageActivity activity;
    private ArrayList<Address> addresses;
    private LayoutInflater inflater;

    public AddressManageAdapter(AddressManageActivity activity,
                                ArrayList<Address> addresses) {
        this.activity = activity;
        this.addresses = addresses;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns the index of the first record whose flag is 1, or -1 when none is; with flags [0, 1,
     * 1] it returns 1.
     */
    final int findDefaultIndex() {
        int index = -1;
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault() == 1) {
                index = i;
                break;
            }
        }
        return index;
    }

    private ManageViewHolder getHolder(View view) {
        ManageViewHolder holder = (ManageViewHolder) view.getTag();
        if (holder == null) {
            holder = new ManageViewHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public Address getAddress(int position) {
        return addresses.get(position);
    }

    /**
     * Clears the flag on every record before setting it at position, so at most one record is
     * default afterwards; -1 leaves none default. notifyDataSetChanged makes the list rebind so
     * the checkbox labels follow.
     */
    public void setDefault(int position) {
        for (int i = 0; i < addresses.size(); i++) {
            addresses.get(i).setIsDefault(0);
        }
        if (position != -1) addresses.get(position).setIsDefault(1);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_manage_address, null);
        }
        ManageViewHolder holder = getHolder(convertView);
        Address address = addresses.get(position);
        holder.nameView.setText(address.getName());
        holder.phoneView.setText(address.getMobile());

        StringBuilder builder = new StringBuilder();
        String province = null;
        String city = null;
        String county = null;
        String detail = null;
        // Appends only after all four keys are read, so bad JSON or a missing key shows an empty
        // line while parts read before the failure stay non-null.
        try {
            JSONObject jsonObject = new JSONObject(address.getAddress());
            province = jsonObject.getString("province");
            city = jsonObject.getString("city");
            county = jsonObject.getString("county");
            detail = jsonObject.getString("detail");
            builder.append(province)
                    .append(city)
                    .append(county)
                    .append(detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.addressView.setText(builder.toString());

        // Region parts parsed so far; entries stay null when parsing failed
        String[] regions = {province, city, county};
        holder.editView.setOnClickListener(new AddressEditClickListener(this, address, regions, detail));
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, address, position));
        holder.defaultCheckBox.setOnClickListener(new SetDefaultClickListener(this, address, position, regions, detail));

        // A default row's checkbox is checked, labelled as the default address and made
        // unclickable so its SetDefaultClickListener cannot fire; other rows offer set-as-default.
        // Both branches run because recycled views keep the previous row's state.
        if (address.getIsDefault() == 1) {
            holder.defaultCheckBox.setChecked(true);
            holder.defaultCheckBox.setText("默认地址");
            holder.defaultCheckBox.setClickable(false);
        } else {
            holder.defaultCheckBox.setChecked(false);
            holder.defaultCheckBox.setText("设为默认");
            holder.defaultCheckBox.setClickable(true);
        }
        return convertView;
    }
}
