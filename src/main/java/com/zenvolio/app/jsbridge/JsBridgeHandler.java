/*
 * Native handler for one named bridge call, given the page's data and a reply channel.
 */
package com.zenvolio.app.jsbridge;

public interface JsBridgeHandler {
	void handle(String jsMessageData, JsBridgeResponse jsResponse);
}
