/*
 * Shows a user's profile page inside a fragment, under a transparent navigation bar drawn behind
 * the status bar. If AppStateUtil says the app should finish, the activity closes without content.
 * The caller must give either a nickname or a role id, and the interest's operate type picks which
 * profile fragment receives them.
 */
package com.zenvolio.app.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.ProfileFragment;
import com.zenvolio.app.fragment.shopping.RoleProfileFragment;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app880.R;

public class PersonalPageActivity extends NavigationBarActivity {

    private long roleId;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Asked for before super.onCreate, while the other bar settings come after it.
        shouldStatusBarTransparent(true);
        super.onCreate(savedInstanceState);
        setNavigationBarTransparent();
        adjustNavigationBehindStatusBar();
        setNavigationLeftIcon(R.drawable.store_profile_white_with_text);
        if (AppStateUtil.shouldFinish()) {
            finish();
        } else {
            setContentView(R.layout.activity_personal_page);

            final String nickname = getIntent().getStringExtra("extra_nickname");
            int from = getIntent().getIntExtra("from",0);
            boolean wheat = getIntent().getBooleanExtra("extra_wheat", false);
            // A role id is needed only when no nickname is given; with a nickname, roleId keeps
            // its default 0.
            if (nickname == null) {
                roleId = getIntent().getLongExtra("extra_role_id", -1L);
                if (roleId == -1L) {
                    // A missing or -1 role id with no nickname stops the screen with this
                    // exception.
                    throw new IllegalArgumentException("please set role id, or role id must not be -1L.");
                }
            }

            // The fragment is added only on a fresh start, since after re-creation the fragment
            // manager restores the one already added.
            if (savedInstanceState == null) {
                Bundle args = new Bundle();
                args.putLong("roleId", roleId);
                args.putString("nickname", nickname);
                args.putBoolean("wheat", wheat);
                // "from" goes into the arguments only when it is non-zero.
                if (from!=0){
                    args.putInt("from",from);
                }
                Fragment fragment;
                // Operate type 15 selects RoleProfileFragment; any other value selects
                // ProfileFragment.
                if(AppApplication.getCurrentUserRole(bindIid).getInterest().getOperateType().intValue() == 15){
                    fragment = new RoleProfileFragment();
                    fragment.setArguments(args);
                    getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
                }else {
                    fragment = new ProfileFragment();
                    fragment.setArguments(args);
                    getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
                }

            }
        }
    }
}
