package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AdapterView;


/**
 * Item click handler for the scope picker: the clicked position selects both the display name from
 * scopeNames and the level from scopes, so the two lists must stay index-aligned. The choice is
 * shown in the dialog and in the limit text before the dialog closes.
 */
class InvPhoneContactScopeClickListener implements AdapterView.OnItemClickListener {

    final InvPhoneContactActivity activity;

    InvPhoneContactScopeClickListener(InvPhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedScope = activity.scopeNames.get(position);
        activity.scopeDialog.setSelectedValue(activity.selectedScope);
        activity.scopeLevel = (int) activity.scopes.get(position).getScopeLevel().longValue();
        activity.limitText.setText(activity.selectedScope);
        activity.scopeDialog.dismiss();
    }
}
