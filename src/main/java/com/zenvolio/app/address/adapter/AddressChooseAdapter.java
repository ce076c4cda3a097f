/*
 * Feeds a list of Address records into item_address_choose rows showing name, mobile, a tag when
 * the default flag equals 1, a check icon when isChecked is true, and an address line built from a
 * JSON string. Each row's child views are found once into a ChooseViewHolder stored as the view's
 * tag. getView rebinds every field on each call and attaches a fresh ChooseEditClickListener that
 * carries the parsed region parts to AddressEditActivity.
 */
package com.zenvolio.app.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse.Address;
import com.zenvolio.app880.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressChooseAdapter extends BaseAdapter {

    BaseActivity activity;
    private ArrayList<Address> addresses;
    private LayoutInflater inflater;

    public AddressChooseAdapter(BaseActivity activity,
                                ArrayList<Address> addresses) {
        this.activity = activity;
        this.addresses = addresses;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Reuses the holder cached in the view's tag; only a view with no tag yet gets a new holder,
     * so findViewById runs once per inflated row.
     */
    private ChooseViewHolder getHolder(View view) {
        ChooseViewHolder holder = (ChooseViewHolder) view.getTag();
        if (holder == null) {
            holder = new ChooseViewHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public Address getAddress(int position) {
        return addresses.get(position);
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
            convertView = inflater.inflate(R.layout.item_address_choose, null);
        }
        ChooseViewHolder holder = getHolder(convertView);
        Address address = addresses.get(position);
        holder.nameView.setText(address.getName());
        holder.phoneView.setText(address.getMobile());
        // Both branches set visibility because a recycled view may still show the tag or check
        // icon of the record it last displayed.
        if (address.getIsDefault() == 1) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        if (address.isChecked()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        StringBuilder builder = new StringBuilder();
        String province = null;
        String city = null;
        String county = null;
        String detail = null;
        // For {"province":"A","city":"B","county":"C","detail":"D"} the line reads ABCD with no
        // separators. Appending waits until all four keys are read, so invalid JSON or a missing
        // key leaves the line empty, while parts read before the failure stay set and still reach
        // the edit listener.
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

        holder.editIcon.setOnClickListener(new ChooseEditClickListener(this, province, city, county, address, detail));
        return convertView;
    }

}
