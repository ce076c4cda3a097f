package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the program's start and
 * its main screen ask for beyond config and login.
 * <ul>
 * <li>GET api.service.example/v1/friends/all?rid= (FriendsAllRequest; the login screen saves the
 *   role's friends as contacts before it goes on): {"friends":[...]} of the caller's role. The
 *   Store keeps no friendships, so the list is empty until the friends part serves this endpoint
 *   from its own store (its group, named before this one in EndpointList, then answers it).</li>
 * </ul>
 */
public final class StartEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.get("api.service.example", "/v1/friends/all", StartEndpoints::friends);
    }

    static StubResponse friends(StubRequest request) {
        request.account();
        Map<String, Object> answer = Json.ok();
        answer.put("friends", new ArrayList<>());
        return StubResponse.json(answer);
    }
}
