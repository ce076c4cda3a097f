/*
 * Shows a static coupon rules layout under its own navigation title.
 */
package com.zenvolio.app.activity.shopping;

import android.os.Bundle;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app880.R;

public class CouponsRulesActivity extends NavigationBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle(getString(R.string.coupon_rule_title));
		setContentView(R.layout.activity_coupons_rules);
	}
}
