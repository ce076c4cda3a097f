/*
 * Opens PersonalPageActivity for the member captured at construction, passing that member's rid as
 * extra_role_id and starting it from the adapter's context. TeamMemberAdapter creates a new
 * listener on each bind, so the captured member matches the row.
 */
package com.zenvolio.app.adapter2;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.bean.shopping.BusinessUser;

class MemberClickListener implements View.OnClickListener{
    final TeamMemberAdapter adapter;
    final BusinessUser user;
    MemberClickListener(TeamMemberAdapter adapter,BusinessUser user){
        this.adapter=adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PersonalPageActivity.class);
        intent.putExtra("extra_role_id",user.getRid());
        adapter.context.startActivity(intent);
    }
}
