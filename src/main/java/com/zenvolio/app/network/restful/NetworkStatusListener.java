/*
 * Callback that receives whether the network is available and its type code.
 */
package com.zenvolio.app.network.restful;

public interface NetworkStatusListener {
    void onNetworkStatusChanged(boolean isNetworkAvailable,int networkType);
}
