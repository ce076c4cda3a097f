package com.zenvolio.app.activity;

public class MentionActivity extends NavigationBarActivity {
}
