package com.zenvolio.app.activity;

public class FeedListActivity extends NavigationBarActivity {
}
