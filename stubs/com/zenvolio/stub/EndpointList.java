package com.zenvolio.stub;

import java.util.List;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): every group of endpoints that
 * the server serves. A part of the app adds its endpoints in a class of its own and names it here,
 * one line each.
 */
final class EndpointList {

    private EndpointList() {
    }

    static List<Endpoints> all() {
        return List.of(
                new ConfigEndpoints(),
                new AccountEndpoints(),
                new OssEndpoints(),
                new FeedEndpoints(),
                new VideoEndpoints(),
                new ChatEndpoints(),
                new EventEndpoints(), new NoteEndpoints(), new WebPageEndpoints(), new SearchEndpoints(),
                new ClubEndpoints(), new FriendsEndpoints(),
                new ShopEndpoints()
        );
    }
}
