/*
 * Handles taps on the contact list that has a header row, mapping each tap to contactsWithHeader
 * and acting on the fragment's mode. Three entries are matched by fixed ids on
 * ContactsListFragment (new friends, group chats, my clubs) and open their own screens; any other
 * entry is a regular contact. Mode 0 navigates, mode 1 opens a contact or picks a club, and modes
 * 2 to 9 forward a payload from the host SelectContactSendActivity or select the contact. Modes
 * outside 0 to 9 match no case and do nothing.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenvolio.app.activity.GroupChatListActivity;
import com.zenvolio.app.activity.MyClubActivity;
import com.zenvolio.app.activity.NewFriendsActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.activity.SelectContactSendActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.util.JsonUtils;

/**
 * 带头部的列表项目的点击监听事件
 */
class ContactsTabItemClickListener implements AdapterView.OnItemClickListener{
    final ContactsListFragment fragment;
    ContactsTabItemClickListener(ContactsListFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by one because the header occupies position 0, so a tap at
        // position 3 reads index 2.
        final Contact contact = fragment.contactsWithHeader.get(position - 1);//跳过列表头部
        final ImageView checkbox = (ImageView) parent.findViewWithTag(contact.getId());

        // Each mode is its own case, so a new mode needs a new case here. An unmatched value
        // leaves the switch without any action.
        switch (fragment.mode) {
            case 0:
                // Before opening the new friends screen, mode 0 hides the adapter's tip with
                // setTipVisibility(false).
                if (contact.getId() == ContactsListFragment.ID_NEW_FRIENDS) {
                    fragment.adapter.setTipVisibility(false);
                    Intent newFriIntent = new Intent(fragment.getActivity(), NewFriendsActivity.class);
                    fragment.startActivity(newFriIntent);
                } else if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS) {
                    Intent newFriIntent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
                    fragment.startActivity(newFriIntent);
                } else if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "圈子");
                    // The clubs screen gets the current role's id under the key id, found through
                    // AppApplication.getRole with the host's bind id.
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(),
                            PersonalPageActivity.class);
                    intent.putExtra("extra_role_id",
                            contact.getId());
                    // A contact whose user id equals 1000 also gets extra_wheat set to true. Every
                    // other contact opens the page with only extra_role_id.
                    if (contact.getUserId() == 1000L) {
                        intent.putExtra("extra_wheat", true);
                    }
                    fragment.startActivity(intent);
                }
                break;
            case 1:
                // In mode 1 only the clubs entry differs: it opens the club list for a result with
                // type 4. Every other entry, including new friends and group chats, goes to
                // openContact with a null second argument and 0.
                if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    intent.putExtra("type", 4);
                    // Because the fragment calls startActivityForResult, Android returns the
                    // result with code 1007 to this fragment's onActivityResult rather than only
                    // to the activity.
                    fragment.startActivityForResult(intent, 1007);
                } else {
                    fragment.openContact(contact, null, 0);
                }
                break;
            case 2:
                // In mode 2 the group chats entry starts GroupChatListActivity for a result with
                // request code 31. It passes type 2 and the host's feed as JSON under feed_string.
                // The host must be a SelectContactSendActivity, or the cast throws.
                if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent i = new Intent(fragment.getActivity(), GroupChatListActivity.class);
                    i.putExtra("type", 2);
                    i.putExtra("feed_string", JsonUtils.toJson(activity.getFeed()));
                    fragment.startActivityForResult(i, 31);
                } else if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    // The clubs entry in mode 2 uses the same request code 31, with type 3 and
                    // club_send_type 2. The result therefore comes back under one code whichever
                    // target was picked.
                    intent.putExtra("club_send_type",2);
                    intent.putExtra("feed_string", JsonUtils.toJson(activity.getFeed()));
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    intent.putExtra("type", 3);
                    fragment.startActivityForResult(intent, 31);
                } else {
                    // Any entry other than group chats or clubs goes to selectContact, which
                    // handles the selection.
                    fragment.selectContact(contact);
                }
                break;
            case 3:
                // In mode 3 the group chats and clubs entries fall into the empty branch and do
                // nothing; only other entries reach selectContact. This mode does no activity
                // cast.
                if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS || contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                } else {
                    fragment.selectContact(contact);
                }
                break;
            case 4:
                // Modes 4 to 9 share one pattern. The group chats entry launches
                // GroupChatListActivity with type set to the mode number. The clubs entry launches
                // MyClubActivity with type 3 and club_send_type set to the mode number. Both carry
                // the same payload and request code. In mode 4 the payload is the host's share
                // text, passed as a plain string under obj, with request code 1000.
                if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("obj", activity.getShareText());
                    fragment.startActivityForResult(intent, 1000);
                } else if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 4);
                    intent.putExtra("obj", activity.getShareText());
                    fragment.startActivityForResult(intent, 1000);
                } else {
                    fragment.selectContact(contact);
                }
                break;
            case 5:
                if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
                    intent.putExtra("type", 5);
                    // Mode 5 serialises the host's share message with JsonUtils under obj, unlike
                    // mode 4's plain text; its request code is 1003.
                    intent.putExtra("obj", JsonUtils.toJson(activity.getShareMsg()));
                    fragment.startActivityForResult(intent, 1003);
                } else if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 5);
                    intent.putExtra("obj", JsonUtils.toJson(activity.getShareMsg()));
                    fragment.startActivityForResult(intent, 1003);
                } else {
                    fragment.selectContact(contact);
                }
                break;

            case 6:
                if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
                    intent.putExtra("type", 6);
                    // Mode 6 passes the image URL under the key iamgeUrl, spelled as written, so
                    // any receiver must read that exact key. Its request code is 1004.
                    intent.putExtra("iamgeUrl", activity.getImageUrl());

                    fragment.startActivityForResult(intent, 1004);
                } else if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 6);
                    intent.putExtra("iamgeUrl", activity.getImageUrl());
                    fragment.startActivityForResult(intent, 1004);
                } else {
                    fragment.selectContact(contact);
                }
                break;

            case 7:
                if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
                    intent.putExtra("type", 7);
                    // Mode 7 passes the host's video URL under url, with request code 1005.
                    intent.putExtra("url", activity.getVideoUrl());

                    fragment.startActivityForResult(intent, 1005);
                } else if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 7);
                    intent.putExtra("url",activity.getVideoUrl());
                    fragment.startActivityForResult(intent, 1005);
                } else {
                    fragment.selectContact(contact);
                }
                break;

            case 8:
                if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
                    intent.putExtra("type", 8);
                    // Mode 8 serialises the host's card to JSON under card_obj, with request code
                    // 1006.
                    intent.putExtra("card_obj", JsonUtils.toJson(activity.getCard()));
                    fragment.startActivityForResult(intent, 1006);
                } else if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("club_send_type", 8);
                    intent.putExtra("card_obj", JsonUtils.toJson(activity.getCard()));
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    intent.putExtra("type", 3);
                    fragment.startActivityForResult(intent, 1006);
                } else {
                    fragment.selectContact(contact);
                }
                break;

            case 9:
                if (contact.getId() == ContactsListFragment.ID_GROUP_CHATS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
                    intent.putExtra("type", 9);
                    intent.putExtra("iamgeUrl", activity.getImageUrl());
                    // Mode 9 sends three values with request code 1008: the image URL under
                    // iamgeUrl, getUrl() under video_url, and the video length under video_length.
                    intent.putExtra("video_url", activity.getUrl());
                    intent.putExtra("video_length", activity.getVideoLength());
                    fragment.startActivityForResult(intent, 1008);
                } else if (contact.getId() == ContactsListFragment.ID_MY_CLUBS) {
                    SelectContactSendActivity activity = (SelectContactSendActivity)fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getRole(fragment.activity.getBindIid()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 9);
                    intent.putExtra("iamgeUrl", activity.getImageUrl());
                    // The clubs path repeats the same three keys, so both targets receive the same
                    // data.
                    intent.putExtra("video_url", activity.getUrl());
                    intent.putExtra("video_length", activity.getVideoLength());
                    fragment.startActivityForResult(intent, 1008);
                } else {
                    fragment.selectContact(contact);
                }
                break;
        }
    }
}
