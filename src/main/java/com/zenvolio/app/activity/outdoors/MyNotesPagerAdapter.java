/*
 * Supplies the pages of MyNotesActivity: two NoteListFragment lists and a DraftListFragment.
 * Fragments are created lazily and cached in the activity's fragments array, which the page
 * runnables later read by index and cast to these types.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.Bundle;

import com.zenvolio.app.fragment.notes.DraftListFragment;
import com.zenvolio.app.fragment.notes.NoteListFragment;

public class MyNotesPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final MyNotesActivity activity;
    private String[] titles = new String[]{"已上线", "审核", "草稿箱"};

    public MyNotesPagerAdapter(MyNotesActivity myNotesActivity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = myNotesActivity;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // Returning the cached instance stops getItem from replacing a fragment that other code
        // already reaches through fragments[position].
        if (activity.fragments[position] != null) {
            return activity.fragments[position];
        }
        if (position == 0) {
            NoteListFragment fragment = new NoteListFragment();
            Bundle bundle = new Bundle();
            // Pages 0 and 1 differ only in this type argument, 1 or 2; both receive the activity's
            // roleId.
            bundle.putInt("type", 1);
            bundle.putLong("role_id", this.activity.roleId);
            fragment.setArguments(bundle);
            activity.fragments[position] = fragment;
        } else if (position == 1) {
            NoteListFragment fragment = new NoteListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putLong("role_id", this.activity.roleId);
            fragment.setArguments(bundle);
            activity.fragments[position] = fragment;
        } else {
            activity.fragments[position] = new DraftListFragment();
        }

        return activity.fragments[position];
    }

    @Override
    public int getCount() {
        // When viewing another person only page 0 exists; otherwise the three titles give three
        // pages.
        return this.activity.otherPeople ? 1 : this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
