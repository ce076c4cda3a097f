package com.zenvolio.app.activity.shopping.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.address.adapter.AddressManageAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.address.AddressAddResponse;
import com.zenvolio.app.network.restful.request.business.address.AddressDeleteParam;
import com.zenvolio.app.network.restful.request.business.address.AddressEditParam;
import com.zenvolio.app.network.restful.request.business.address.AddressListParam;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse.Address;
import com.zenvolio.app880.R;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery addresses of the current role: edit, delete, make one the default, add a new one.
 * The rows are AddressManageAdapter's; it calls back deleteAddress and editAddress.
 */
public class AddressManageActivity extends NavigationBarActivity {

    static final int REQUEST_ADD = 1;
    static final int REQUEST_EDIT = 2;

    private final ArrayList<Address> addresses = new ArrayList<>();
    private AddressManageAdapter adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.address_manage_title));
        setContentView(R.layout.activity_address_manage);
        ListView listView = (ListView) findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyTv);
        adapter = new AddressManageAdapter(this, addresses);
        listView.setAdapter(adapter);
        findViewById(R.id.addBtn).setOnClickListener(this);
        loadAddresses();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addBtn) {
            AddressEditActivity.start(this, REQUEST_ADD, 0, null, null, null, null,
                    addresses.isEmpty());
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            loadAddresses();
        }
    }

    void loadAddresses() {
        AddressListParam param = new AddressListParam();
        param.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
        executeRequest(new ApiRequest(param, new MyResponseListener<AddressListResponse>(this) {
            @Override
            public void onResponse(AddressListResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    showAddresses(response.getAddress());
                }
            }
        }, new MyResponseErrorListener(this)));
    }

    void showAddresses(List<Address> list) {
        addresses.clear();
        if (list != null) {
            addresses.addAll(list);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Deletes the address on the server; the row goes only once the server agreed.
     */
    public void deleteAddress(final long id, final int position) {
        AddressDeleteParam param = new AddressDeleteParam();
        param.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
        param.setId(id);
        executeRequest(new ApiRequest(param, new MyResponseListener<ApiResponse>(this) {
            @Override
            public void onResponse(ApiResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // The position was taken when the row was bound; the id is checked so a list
                    // reloaded meanwhile loses the right row.
                    if (position < addresses.size() && addresses.get(position).getId() == id) {
                        addresses.remove(position);
                    } else {
                        for (int i = 0; i < addresses.size(); i++) {
                            if (addresses.get(i).getId() == id) {
                                addresses.remove(i);
                                break;
                            }
                        }
                    }
                    showAddresses(new ArrayList<>(addresses));
                }
            }
        }, new MyResponseErrorListener(this)));
    }

    /**
     * Saves an address again with its new default flag. The list already shows the new default;
     * if the server refuses, the old default (oldDefaultIndex, -1 for none) is shown again.
     */
    public void editAddress(long id, String name, String mobile, String[] regions, String detail,
                            boolean isDefault, final int oldDefaultIndex) {
        AddressEditParam param = new AddressEditParam();
        param.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
        param.setId(id);
        param.setName(name);
        param.setMobile(mobile);
        param.setAddress(regions[0], regions[1], regions[2], detail);
        param.setDefault(isDefault);
        executeRequest(new ApiRequest(param, new MyResponseListener<AddressAddResponse>(this) {
            @Override
            public void onResponse(AddressAddResponse response) {
                super.onResponse(response);
                if (!response.isSuccess()) {
                    adapter.setDefault(oldDefaultIndex);
                }
            }
        }, new MyResponseErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                adapter.setDefault(oldDefaultIndex);
            }
        }));
    }
}
