package com.zenvolio.app.activity;

/**
 * A screen with the shared navigation bar as its app bar (title, back and action icons); the
 * detail pages build on it.
 */
public class AppBarActivity extends NavigationBarActivity {
}
