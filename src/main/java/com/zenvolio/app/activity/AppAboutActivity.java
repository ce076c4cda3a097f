package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app880.R;

public class AppAboutActivity extends NavigationBarActivity {

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        Intent intent;
        switch (viewId) {
            // Each link opens SettingWebActivity with the same extras; only the "type" number (2,
            // 3 or 1) and the title differ.
            case R.id.tvHelp:
                intent = new Intent(this, SettingWebActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
                break;
            case R.id.tvUser:
                intent = new Intent(this, SettingWebActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tvProhibit:
                intent = new Intent(this, SettingWebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "净网公告");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_about);
        setNavigationTitle("关于" + getString(R.string.app_name));
        findViewById(R.id.tvHelp).setOnClickListener(this);
        findViewById(R.id.tvUser).setOnClickListener(this);
        findViewById(R.id.tvProhibit).setOnClickListener(this);

        TextView tvCopyRight = (TextView) findViewById(R.id.tvAppCopyright);
        tvCopyRight.setText(getString(R.string.app_copyright_year) + " " + getString(R.string.app_copyright_company) + " " + getString(R.string.app_copyright_end));

        String appVersion = null;
        // If the package info lookup fails, the version text is left unset and the error is only
        // printed.
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView tvVersion = (TextView) findViewById(R.id.tvVersion);
            tvVersion.setText(appVersion);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
