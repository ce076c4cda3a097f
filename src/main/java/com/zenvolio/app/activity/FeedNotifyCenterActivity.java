package com.zenvolio.app.activity;

public class FeedNotifyCenterActivity extends NavigationBarActivity {
}
