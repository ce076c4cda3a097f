/*
 * Keeps a default avatar in step with the gender radio buttons while a role is being created.
 */
package com.zenvolio.app.activity.account;

import android.widget.RadioGroup;

import com.zenvolio.app880.R;

class RoleGenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    final CreateRoleActivity activity;

    RoleGenderChangeListener(CreateRoleActivity createRoleActivity) {
        this.activity = createRoleActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only swap the avatar while it is still one of the default ones
        if ("http://images.example/default/default_avatar_man.png".equals(activity.avatarUrl) || "http://images.example/default/default_avatar_woman.png".equals(activity.avatarUrl)) {
            // Any checked id other than manRdt counts as woman, so a man default becomes the woman
            // default when the other button is picked. A custom uploaded URL matches neither
            // default and is never changed here.
            if (radioGroup.getCheckedRadioButtonId() == R.id.manRdt) {
                activity.avatarUrl = "http://images.example/default/default_avatar_man.png";
            } else {
                activity.avatarUrl = "http://images.example/default/default_avatar_woman.png";
            }
        }
    }
}
