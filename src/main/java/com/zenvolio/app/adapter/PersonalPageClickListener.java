/*
 * Starts the personal page activity for the role id held in the clicked view's tag, sent as the
 * long extra named extra_role_id. The adapter shares one instance across all liker avatars.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.PersonalPageActivity;

class PersonalPageClickListener implements View.OnClickListener {

    final FeedDetailAdapter adapter;

    PersonalPageClickListener(FeedDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The tag must be a Long; any other type fails the cast.
        long id = (long) view.getTag();
        Intent intent = new Intent(adapter.activity, PersonalPageActivity.class);
        intent.putExtra("extra_role_id", id);
        adapter.activity.startActivity(intent);
    }

}
