package com.zenvolio.stub;

import com.zenvolio.stub.chat.ChatServer;
import com.zenvolio.stub.chat.ChatStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the chat part. It starts the
 * chat socket server stand-in (chat.ChatServer, the gate and connector of the app's MetallicaApi)
 * with the API stand-in and has the API stand-in tunnel the app's gate address (stub.chat.gate)
 * to it. Its HTTP endpoints are the group chats a role saved to its contact list:
 * <ul>
 * <li>POST api.service.example/v1/role/group/create (cid): saves the group channel for the
 *   caller's role; a channel the caller is not a member of: subCode "group_not_found".</li>
 * <li>POST api.service.example/v1/role/group/destroy (cid): takes it off again.</li>
 * <li>GET api.service.example/v1/role/group/select?roleName=&amp;cid= : {"group":group} when the
 *   role saved the channel, else no "group".</li>
 * <li>GET api.service.example/v1/role/group/query?roleName= : {"groups":[group]}, the role's
 *   saved groups.</li>
 * </ul>
 * A group is {"id","rid","cid","groupName","groupDefaultName","groupImgPath"}: groupName is the
 * name the group was given, groupDefaultName the other members' nicknames joined by "、".
 * Circle channels ("CHANNEL_CLUB_..."), whose members another part keeps, reach the chat server
 * through an endpoint group that implements ChatServer.MemberSource.
 */
public final class ChatEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        ChatServer server = ChatServer.start();
        ApiServer.tunnelTo(ChatServer.gateName(), server.gateAddress());
        server.setMemberSource(cid -> {
            for (Endpoints e : routes.groups()) {
                if (e instanceof ChatServer.MemberSource) {
                    Collection<Long> members = ((ChatServer.MemberSource) e).membersOf(cid);
                    if (members != null) {
                        return members;
                    }
                }
            }
            return null;
        });
        routes.post("api.service.example", "/v1/role/group/create", r -> saveGroup(r, true));
        routes.post("api.service.example", "/v1/role/group/destroy", r -> saveGroup(r, false));
        routes.get("api.service.example", "/v1/role/group/select", ChatEndpoints::selectGroup);
        routes.get("api.service.example", "/v1/role/group/query", ChatEndpoints::queryGroups);
    }

    private static StubResponse saveGroup(StubRequest request, boolean save) {
        Store.Role role = request.role();
        String cid = request.param("cid", "");
        Store store = Store.get();
        synchronized (store) {
            ChatStore chat = store.part(ChatStore.class);
            ChatStore.Channel channel = chat.channel(cid);
            if (role == null || channel == null || !channel.members.containsKey(role.uid)) {
                return StubResponse.json(Json.notFound("group_not_found", "The group chat does not exist"));
            }
            Set<String> saved = savedGroups(chat, role.id);
            if (save) {
                saved.add(cid);
            } else {
                saved.remove(cid);
            }
        }
        return StubResponse.json(Json.ok());
    }

    private static StubResponse selectGroup(StubRequest request) {
        Store.Role role = request.role();
        String cid = request.param("cid", "");
        Map<String, Object> answer = Json.ok();
        Store store = Store.get();
        synchronized (store) {
            ChatStore chat = store.part(ChatStore.class);
            if (role != null && savedGroups(chat, role.id).contains(cid) && chat.channel(cid) != null) {
                answer.put("group", group(chat.channel(cid), role));
            }
        }
        return StubResponse.json(answer);
    }

    private static StubResponse queryGroups(StubRequest request) {
        Store.Role role = request.role();
        List<Map<String, Object>> groups = new ArrayList<>();
        Store store = Store.get();
        synchronized (store) {
            ChatStore chat = store.part(ChatStore.class);
            if (role != null) {
                for (String cid : savedGroups(chat, role.id)) {
                    ChatStore.Channel channel = chat.channel(cid);
                    if (channel != null && channel.members.containsKey(role.uid)) {
                        groups.add(group(channel, role));
                    }
                }
            }
        }
        Map<String, Object> answer = Json.ok();
        answer.put("groups", groups);
        return StubResponse.json(answer);
    }

    private static Set<String> savedGroups(ChatStore chat, long roleId) {
        return chat.savedGroups(roleId);
    }

    private static Map<String, Object> group(ChatStore.Channel channel, Store.Role role) {
        StringBuilder names = new StringBuilder();
        for (ChatStore.Member m : channel.members.values()) {
            if (m.uid != role.uid) {
                names.append(names.length() > 0 ? "、" : "").append(m.nick_name);
            }
        }
        return Json.obj("id", Long.parseLong(channel.cid.substring(channel.cid.lastIndexOf('_') + 1)), "rid", role.id, "cid", channel.cid,
                "groupName", channel.name, "groupDefaultName", names.toString(), "groupImgPath", channel.logo);
    }
}
