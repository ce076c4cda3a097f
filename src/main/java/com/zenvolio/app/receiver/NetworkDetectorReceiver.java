/*
 * Tracks connectivity changes through a static listener list managed by addListener and
 * removeListener. On each CONNECTIVITY_ACTION broadcast, the receiver asks MessageService to
 * connect. It then computes availability from the active NetworkInfo and passes that result,
 * together with Connectivity.getConnectType(), to every non-null listener. isNetworkAvailable can
 * also be called on its own, since it reads the connectivity service through the application
 * context.
 */
package com.zenvolio.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.network.restful.NetworkStatusListener;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.LogHelper;

import java.util.List;
import java.util.Vector;

public class NetworkDetectorReceiver extends BroadcastReceiver {

	/**
	 * Vector synchronizes each add, remove and contains call; all receiver instances share this
	 * static list.
	 */
	private static List<NetworkStatusListener> listeners = new Vector<NetworkStatusListener>();
	

	public static void addListener(NetworkStatusListener listener) {

		// Duplicates are rejected, so a listener added twice is still notified once per broadcast.
		if (listeners != null && listener != null
				&& listeners.contains(listener) == false)
			listeners.add(listener);
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager cmanager = (ConnectivityManager) AppApplication.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ninfo = cmanager.getActiveNetworkInfo();

		// Having no active network, a network that is not available, or one that is not connected
		// all count as offline and are logged.
		if (ninfo == null || !ninfo.isAvailable() || !ninfo.isConnected()) {
			LogHelper.log("NetworkDetector", "NetWork is unavailable");
			return false;
		}
		return true;
	}

	public static void removeListener(NetworkStatusListener listener) {
		if (listeners != null && listener != null
				&& listeners.contains(listener) == true)
			listeners.remove(listener);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			// Connect is requested before availability is checked, so it runs on both the gain and
			// the loss of connectivity.
			MessageService.connect();
			boolean networkAvailable = isNetworkAvailable();

			if (listeners != null) {
				for (NetworkStatusListener l : listeners) {
					if (l != null)
						l.onNetworkStatusChanged(networkAvailable,
								Connectivity.getConnectType());
				}
			}

		}
	}
}
