/*
 * Receives one string result, whether a reply to the page or from it.
 */
package com.zenvolio.app.jsbridge;

public interface JsBridgeResponse {
	void accept(String data);
}
