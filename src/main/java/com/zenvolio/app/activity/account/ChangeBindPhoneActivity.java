package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app880.R;

/**
 * Shows the phone number bound to the account ("extra_phone") and offers to bind another one in
 * its place. Answers RESULT_OK with the new number in "phone".
 */
public class ChangeBindPhoneActivity extends NavigationBarActivity {

    static final int REQUEST_CHANGE = 1;

    TextView phoneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_phone);
        setNavigationTitle(getString(R.string.bind_phone_title));
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        showPhone(getIntent().getStringExtra("extra_phone"));
        findViewById(R.id.changeBtn).setOnClickListener(new BindPhoneClickListener(this));
    }

    private void showPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phoneTv.setText("");
        } else if (phone.length() == 11) {
            phoneTv.setText(getString(R.string.bind_phone_current, PhoneUtils.formatMobile(phone)));
        } else {
            phoneTv.setText(getString(R.string.bind_phone_current, phone));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANGE && resultCode == RESULT_OK && data != null) {
            showPhone(data.getStringExtra("phone"));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
