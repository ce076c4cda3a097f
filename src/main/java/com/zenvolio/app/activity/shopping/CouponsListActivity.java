/*
 * Shows the user's coupons in three pager tabs, each a CouponListFragment for the same role and
 * interest ids, with status 1, 2 and 3 in turn. The ids come from the Intent that createIntent
 * builds. The right navigation button opens a rules page in WebActivity.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.WebActivity;
import com.zenvolio.app.fragment.shopping.CouponListFragment;
import com.astuetz.PagerSlidingTabStrip;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class CouponsListActivity extends NavigationBarActivity {

	/**
	 * Listed in the same order as the fragments added in onCreate, which use status 1, 2 and 3.
	 */
	static final int[] TAB_TITLES = { R.string.coupons_un_used,
			R.string.coupons_overdue, R.string.coupons_used };

	private ViewPager viewPager;

	private PagerSlidingTabStrip tabStrip;

	/**
	 * The extra keys, including the "intrest_id" spelling, must match the ones onCreate reads. A
	 * missing id reads as -1.
	 */
	public static Intent createIntent(Activity activity, long intrestId,
			long roleId) {
		Intent intent = new Intent(activity, CouponsListActivity.class);
		intent.putExtra("intrest_id", intrestId);
		intent.putExtra("role_id", roleId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle(getString(R.string.my_account_title));
		setNavigationRightText(getString(R.string.shop_rule));
		long roleId = getIntent().getLongExtra("role_id", -1);
		long intrestId = getIntent().getLongExtra("intrest_id", -1);
		setContentView(R.layout.activity_my_activities);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

		tabStrip.setIndicatorColorResource(R.color.blue);
		tabStrip.setTextColor(getResources().getColor(R.color.blue));
		List<Fragment> fragments = new ArrayList<>(3);
		fragments.add(CouponListFragment.newInstance(roleId, intrestId,
				1));
		fragments.add(CouponListFragment.newInstance(roleId, intrestId,
				2));
		fragments.add(CouponListFragment.newInstance(roleId, intrestId,
				3));
		CouponsPagerAdapter pagerAdapter = new CouponsPagerAdapter(this,
				getSupportFragmentManager(), fragments);
		// The limit equals the page count, so all three fragments stay alive while the user
		// switches tabs.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);

	}

	@Override
	public void onNavigationRightClick() {
		super.onNavigationRightClick();
		// Opens a fixed rules page URL passed to WebActivity in the "url" extra.
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("url", "http://www.shop.example/app/page?pid=coupon");
		startActivity(intent);
	}
}
