/*
 * Shows the "info" intent extra as plain text under a fixed navigation title.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvolio.app880.R;

public class CircleBulletinInfoActivity extends NavigationBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_bulletin);
		setNavigationTitle("\u516c\u544a");
		String info = getIntent().getStringExtra("info");
		TextView tv = (TextView) findViewById(R.id.info_tv);
		tv.setText(info);
	}
}
