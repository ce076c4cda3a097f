/*
 * Toggles a contact's selection when a row of the contact chooser is tapped. State 0 is ignored.
 * State 1 is cleared to 2. State 2 becomes 1 unless the activity's maxCount is reached, in which
 * case a toast for that mode is shown and nothing changes. After a change the row's check icon,
 * the strip of selected avatars and, in multi-select search, the search box are updated.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class ContactsItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsChooseActivity activity;

    ContactsItemClickListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int resId = R.drawable.multi_choice_n;
        Contact contact = (Contact) parent.getAdapter().getItem(position);
        if (contact.getIsChecked() != 0) {
            //0：禁用   1：已选中   2：未选中
            ImageView iv = (ImageView) parent.findViewWithTag(contact.getId());
            switch (contact.getIsChecked()) {
                case 1:
                    activity.selected.remove(contact);
                    resId = R.drawable.multi_choice_n;
                    contact.setIsChecked(2);
                    break;
                case 2:
                    // Example: with maxCount 10 and 10 already selected, an eleventh pick returns
                    // here before any state changes.
                    if (activity.selected.size() >= activity.maxCount) {
                        // Mode 3 reports a ten-person limit. Mode 5 tells an invite cap of 10
                        // apart from a full club. Any other mode reports a full group chat.
                        if (activity.mode == 3) {
                            CommonUtils.showToast(activity.getApplicationContext(), "最多选择10个人");
                        } else if (activity.mode == 5) {
                            if (activity.maxCount == 10) {
                                CommonUtils.showToast(activity.getApplicationContext(), "邀请人数不能超过10个人");
                            } else {
                                CommonUtils.showToast(activity.getApplicationContext(), "您的圈子人数已到达上限");
                            }
                        } else {
                            CommonUtils.showToast(activity.getApplicationContext(), "您的群聊人数已到达上限");
                        }
                        return;
                    }
                    activity.selected.add(contact);
                    resId = R.drawable.multi_choice_click;
                    contact.setIsChecked(1);
                    break;
                // Any other state leaves the contact unchanged, but the icon is still set to the
                // unchecked image below.
                default:
                    break;
            }
            iv.setImageResource(resId);
            //更新已选用户头像列表
            activity.refreshSelected(activity.selected);
            //如果是从搜索结果结果点击
            if (activity.multiSelect) {
                activity.clearSearch();
            }
        }
    }
}
