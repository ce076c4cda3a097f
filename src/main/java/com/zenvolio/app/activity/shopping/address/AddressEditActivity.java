package com.zenvolio.app.activity.shopping.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.address.adapter.CitiesAdapter;
import com.zenvolio.app.address.adapter.CityAdapter;
import com.zenvolio.app.address.adapter.CountiesAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.shopping.City;
import com.zenvolio.app.bean.shopping.City.Cities;
import com.zenvolio.app.bean.shopping.City.Cities.Counties;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.address.AddressAddParam;
import com.zenvolio.app.network.restful.request.business.address.AddressAddResponse;
import com.zenvolio.app.network.restful.request.business.address.AddressEditParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a delivery address, or edits one when started with its id: receiver, phone, region
 * (province, city and county picked from res/raw/address_regions.json), street detail and whether
 * it is the default. Ends with RESULT_OK once the server saved it.
 */
public class AddressEditActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    private static final String EXTRA_ID = "address_id";
    private static final String EXTRA_NAME = "address_name";
    private static final String EXTRA_MOBILE = "address_mobile";
    private static final String EXTRA_REGIONS = "address_regions";
    private static final String EXTRA_DETAIL = "address_detail";
    private static final String EXTRA_DEFAULT = "address_default";

    private long addressId;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView regionText;
    private EditText detailEdit;
    private CheckBox defaultBox;
    private final String[] regions = new String[3];

    private List<City> provinces;
    private City pickedProvince;
    private Cities pickedCity;
    private Dialog regionDialog;
    private ListView regionList;

    /**
     * Opens the screen for a result. An id above 0 edits that address with the values given (the
     * regions as province, city, county; any may be null); 0 adds a new one.
     */
    public static void start(Activity activity, int requestCode, long id, String name,
                             String mobile, String[] regions, String detail, boolean isDefault) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_MOBILE, mobile);
        intent.putExtra(EXTRA_REGIONS, regions);
        intent.putExtra(EXTRA_DETAIL, detail);
        intent.putExtra(EXTRA_DEFAULT, isDefault);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        addressId = getIntent().getLongExtra(EXTRA_ID, 0);
        setNavigationTitle(getString(addressId > 0 ? R.string.address_edit_title
                : R.string.address_add_title));
        nameEdit = (EditText) findViewById(R.id.nameEdt);
        phoneEdit = (EditText) findViewById(R.id.phoneEdt);
        regionText = (TextView) findViewById(R.id.regionTv);
        detailEdit = (EditText) findViewById(R.id.detailEdt);
        defaultBox = (CheckBox) findViewById(R.id.isDefaultCb);
        regionText.setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);

        nameEdit.setText(getIntent().getStringExtra(EXTRA_NAME));
        phoneEdit.setText(getIntent().getStringExtra(EXTRA_MOBILE));
        detailEdit.setText(getIntent().getStringExtra(EXTRA_DETAIL));
        defaultBox.setChecked(getIntent().getBooleanExtra(EXTRA_DEFAULT, false));
        String[] given = getIntent().getStringArrayExtra(EXTRA_REGIONS);
        if (given != null) {
            for (int i = 0; i < regions.length && i < given.length; i++) {
                regions[i] = given[i];
            }
        }
        showRegions();
    }

    private void showRegions() {
        StringBuilder builder = new StringBuilder();
        for (String region : regions) {
            if (!TextUtils.isEmpty(region)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(region);
            }
        }
        regionText.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regionTv:
                CommonUtils.hideSoftInput(this);
                pickProvince();
                break;
            case R.id.saveBtn:
                save();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The regions come from a JSON list of provinces, each with its cities and their counties.
     */
    private List<City> loadProvinces() {
        if (provinces == null) {
            try {
                InputStream in = getResources().openRawResource(R.raw.address_regions);
                InputStreamReader reader = new InputStreamReader(in, "UTF-8");
                provinces = new Gson().fromJson(reader, new TypeToken<List<City>>() {
                }.getType());
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (provinces == null) {
                provinces = new ArrayList<>();
            }
        }
        return provinces;
    }

    private ListView showRegionDialog(String title) {
        if (regionDialog == null) {
            regionDialog = new Dialog(this);
            regionDialog.setContentView(R.layout.dialog_select_region);
            regionList = (ListView) regionDialog.findViewById(R.id.listView);
            regionList.setOnItemClickListener(this);
        }
        regionDialog.setTitle(title);
        ((TextView) regionDialog.findViewById(R.id.titleTv)).setText(title);
        if (!regionDialog.isShowing()) {
            regionDialog.show();
        }
        return regionList;
    }

    private void pickProvince() {
        pickedProvince = null;
        pickedCity = null;
        showRegionDialog(getString(R.string.select_province))
                .setAdapter(new CityAdapter(this, loadProvinces()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof City) {
            pickedProvince = (City) item;
            List<Cities> cities = pickedProvince.getCities();
            if (cities == null || cities.isEmpty()) {
                finishRegion(pickedProvince.getAreaName(), null, null);
            } else {
                showRegionDialog(getString(R.string.select_city))
                        .setAdapter(new CitiesAdapter(this, cities));
            }
        } else if (item instanceof Cities) {
            pickedCity = (Cities) item;
            List<Counties> counties = pickedCity.getCounties();
            if (counties == null || counties.isEmpty()) {
                finishRegion(pickedProvince.getAreaName(), pickedCity.getAreaName(), null);
            } else {
                showRegionDialog(getString(R.string.select_county))
                        .setAdapter(new CountiesAdapter(this, counties));
            }
        } else if (item instanceof Counties) {
            finishRegion(pickedProvince.getAreaName(), pickedCity.getAreaName(),
                    ((Counties) item).getAreaName());
        }
    }

    private void finishRegion(String province, String city, String county) {
        regions[0] = province;
        regions[1] = city == null ? "" : city;
        regions[2] = county == null ? "" : county;
        showRegions();
        if (regionDialog != null) {
            regionDialog.dismiss();
        }
    }

    /**
     * Checks the form: a receiver, an 11-digit phone, a region and a street detail; the first
     * missing one is named in a toast.
     */
    String checkForm(String name, String phone, String detail) {
        if (TextUtils.isEmpty(name.trim())) {
            return getString(R.string.address_name_empty);
        }
        if (phone.length() != 11 || !phone.matches("[0-9]+")) {
            return getString(R.string.address_phone_invalid);
        }
        if (TextUtils.isEmpty(regions[0])) {
            return getString(R.string.address_region_empty);
        }
        if (TextUtils.isEmpty(detail.trim())) {
            return getString(R.string.address_detail_empty);
        }
        return null;
    }

    private void save() {
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString();
        String error = checkForm(name, phone, detail);
        if (error != null) {
            CommonUtils.showToast(this, error);
            return;
        }
        long iid = AppApplication.getCurrentUserRole(bindIid).getInterestId();
        long rid = AppApplication.getCurrentUserRole(bindIid).getId();
        MyResponseListener<AddressAddResponse> listener = new MyResponseListener<AddressAddResponse>(this) {
            @Override
            public void onResponse(AddressAddResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        };
        if (addressId > 0) {
            AddressEditParam param = new AddressEditParam();
            param.setIid(iid);
            param.setRid(rid);
            param.setId(addressId);
            param.setName(name.trim());
            param.setMobile(phone);
            param.setAddress(regions[0], regions[1], regions[2], detail.trim());
            param.setDefault(defaultBox.isChecked());
            executeRequest(new ApiRequest(param, listener, new MyResponseErrorListener(this)));
        } else {
            AddressAddParam param = new AddressAddParam();
            param.setIid(iid);
            param.setRid(rid);
            param.setName(name.trim());
            param.setMobile(phone);
            param.setAddress(regions[0], regions[1], regions[2], detail.trim());
            param.setDefault(defaultBox.isChecked());
            executeRequest(new ApiRequest(param, listener, new MyResponseErrorListener(this)));
        }
    }

    @Override
    protected void onDestroy() {
        if (regionDialog != null && regionDialog.isShowing()) {
            regionDialog.dismiss();
        }
        super.onDestroy();
    }
}
