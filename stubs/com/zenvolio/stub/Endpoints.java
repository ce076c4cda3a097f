package com.zenvolio.stub;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): a group of endpoints, one class
 * for each part of the app (ConfigEndpoints, AccountEndpoints, OssEndpoints, ...). Each adds its
 * routes in register; EndpointList names every group.
 */
public interface Endpoints {

    void register(Routes routes);
}
