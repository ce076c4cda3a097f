/*
 * Lets the user pick one coupon from a list passed in through start and returns it to the caller.
 * start sends the list under "list" with startActivityForResult. A tap puts the chosen coupon
 * under "coupons" with RESULT_OK and finishes, and the caller reads it back with getCouponFrom.
 * The right navigation button opens the coupon rules screen.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.adapter2.CouponAdapter;
import com.zenvolio.app.network.restful.request.business.OrderSettleResponse;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class UsableCouponActivity extends NavigationBarActivity
    implements AdapterView.OnItemClickListener {

    ArrayList<OrderSettleResponse.Coupons> coupons;

    /**
     * Reads the picked coupon from a result intent; it is null when the intent has no "coupons"
     * extra.
     */
    public static OrderSettleResponse.Coupons getCouponFrom(Intent intent) {
        return (OrderSettleResponse.Coupons) intent.getParcelableExtra("coupons");
    }

    public static void start(Activity activity,
                             int requestCode,
                             ArrayList<OrderSettleResponse.Coupons> coupons) {
        Intent intent = new Intent(activity, UsableCouponActivity.class);
        intent.putParcelableArrayListExtra("list", coupons);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same list object both feeds the adapter and is indexed by click position, so the two
        // stay in step.
        coupons = getIntent().getParcelableArrayListExtra("list");
        setContentView(R.layout.activity_available_coupon_list);
        setNavigationTitle(getString(R.string.select_coupon));
        setNavigationRightText(getString(R.string.shop_rule));
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new CouponAdapter(this, coupons));
    }

    @Override
    public void onNavigationRightClick() {
        startActivity(new Intent(this, CouponsRulesActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the index into coupons, which matches because no header
        // rows are added to this ListView.
        OrderSettleResponse.Coupons coupon = coupons.get(position);
        Intent intent = new Intent();
        intent.putExtra("coupons", coupon);
        setResult(RESULT_OK, intent);
        finish();
    }
}
