package com.zenvolio.app.activity.account;

import com.zenvolio.app.activity.NavigationBarActivity;

public class BindPhoneActivity extends NavigationBarActivity {
}
