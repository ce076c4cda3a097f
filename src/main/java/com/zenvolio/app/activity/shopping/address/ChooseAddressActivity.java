package com.zenvolio.app.activity.shopping.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.address.adapter.AddressChooseAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.address.AddressListParam;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse.Address;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the delivery address of an order. The address chosen before is checked; tapping a row
 * returns it (RESULT_OK, read with getAddressFromIntent). Addresses can be added and, through the
 * navigation bar, managed from here; the list reloads when those screens come back.
 */
public class ChooseAddressActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    private static final String EXTRA_ADDRESS_ID = "address_id";
    private static final String EXTRA_ADDRESS = "address";
    private static final int REQUEST_ADD = 1;
    private static final int REQUEST_EDIT = 2;
    private static final int REQUEST_MANAGE = 3;

    private long checkedId;
    private final ArrayList<Address> addresses = new ArrayList<>();
    private AddressChooseAdapter adapter;
    private View emptyView;

    /**
     * addressId is the address chosen so far, 0 for none.
     */
    public static void start(Activity activity, int requestCode, long addressId) {
        Intent intent = new Intent(activity, ChooseAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS_ID, addressId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Address getAddressFromIntent(Intent data) {
        return data.getParcelableExtra(EXTRA_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.choose_address_title));
        setNavigationRightText(getString(R.string.address_manage));
        setContentView(R.layout.activity_address_choose);
        checkedId = getIntent().getLongExtra(EXTRA_ADDRESS_ID, 0);
        ListView listView = (ListView) findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyTv);
        adapter = new AddressChooseAdapter(this, addresses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.addBtn).setOnClickListener(this);
        loadAddresses();
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        startActivityForResult(new Intent(this, AddressManageActivity.class), REQUEST_MANAGE);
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
        // The manage screen gives no result, yet addresses may have changed there.
        if (requestCode == REQUEST_MANAGE
                || ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK)) {
            loadAddresses();
        }
    }

    private void loadAddresses() {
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
        for (Address address : addresses) {
            address.setChecked(address.getId() == checkedId);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (!(item instanceof Address)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_ADDRESS, (Address) item);
        setResult(RESULT_OK, data);
        finish();
    }
}
