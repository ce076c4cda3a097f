/*
 * Minimal city picker opened for a result: it shows one city entry, and tapping it closes the
 * screen without calling setResult, while other taps go to the navigation bar base class.
 */
package com.zenvolio.app.activity.outdoors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app880.R;

public class IncompleteCityPickerActivity extends NavigationBarActivity {
    /**
     * Starts the picker with the caller's request code, so the caller's onActivityResult receives
     * that code when the picker closes.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, IncompleteCityPickerActivity.class), requestCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city:
                finish();
                return;
            default:
                super.onClick(view);
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_incomplete_city_picker);
        setNavigationTitle("选择城市");
        findViewById(R.id.city).setOnClickListener(this);
    }
}
