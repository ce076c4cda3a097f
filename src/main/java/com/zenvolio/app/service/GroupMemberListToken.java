/*
 * Gson TypeToken that captures List<GroupChatMember>, so the element type survives erasure during
 * deserialization.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.bean.GroupChatMember;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GroupMemberListToken extends TypeToken<List<GroupChatMember>> {

}
